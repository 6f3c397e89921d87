// Stand-in for ExoPlayer DefaultHttpDataSourceFactory: opens addresses over HttpURLConnection with a user agent
package d.e.b.a.h1;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class o {
    public final String userAgent;

    public o(String userAgent) { this.userAgent = userAgent; }

    public InputStream open(Uri uri) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
        connection.setRequestProperty("User-Agent", userAgent);
        connection.setConnectTimeout(8000);
        connection.setReadTimeout(8000);
        int code = connection.getResponseCode();
        // A plain IOException, where ExoPlayer throws its InvalidResponseCodeException carrying
        // the code and headers.
        if (code / 100 != 2) throw new IOException("Response code: " + code);
        return connection.getInputStream();
    }
}
