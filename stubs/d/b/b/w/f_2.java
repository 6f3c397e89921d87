// Stand-in for Volley's HurlStack: opens the request's HttpURLConnection.
package d.b.b.w;

import d.b.b.o;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class f_2 {
    public HttpURLConnection a(o<?> r) throws IOException {
        return (HttpURLConnection) new URL(r.url).openConnection();
    }
}
