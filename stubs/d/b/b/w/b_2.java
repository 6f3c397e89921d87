// Stand-in for Volley's BasicNetwork: runs a request on the stack, rejects non-2xx, reads body and max-age.
package d.b.b.w;

import d.b.b.o;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class b_2 {
    final f_2 stack;

    public b_2(f_2 stack) {
        this.stack = stack;
    }

    // The body; r.expires gets the response's max-age.
    public byte[] a(o<?> r) throws IOException {
        HttpURLConnection c = stack.a(r);
        int code = c.getResponseCode();
        if (code / 100 != 2) throw new IOException("HTTP " + code + " " + r.url);
        Matcher m = Pattern.compile("max-age=(\\d+)").matcher(String.valueOf(c.getHeaderField("Cache-Control")));
        r.expires = System.currentTimeMillis() + (m.find() ? Long.parseLong(m.group(1)) * 1000 : 0);
        return c.getInputStream().readAllBytes();
    }
}
