// Stand-in for Picasso's RequestCreator: placeholder, then the image from the URL, or the error drawable.
package d.k.a;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class y {
    private final u picasso;
    private final String url;
    private int placeholder;
    private int error;

    y(u picasso, String url) {
        this.picasso = picasso;
        this.url = url;
    }

    public y d(int placeholderId) {
        placeholder = placeholderId;
        return this;
    }

    public y a(int errorId) {
        error = errorId;
        return this;
    }

    // Call on the main thread; the result is posted to the main looper.
    public void c(ImageView view, Callback callback) {
        // Unlike Picasso, there is no main-thread check, memory cache, resize or fade-in: each
        // call downloads the URL again on a new thread.
        if (placeholder != 0) view.setImageResource(placeholder);
        picasso.latest.put(view, this);
        Handler main = new Handler(Looper.getMainLooper());
        Thread loader = new Thread(() -> {
            Bitmap bitmap = load();
            main.post(() -> {
                if (picasso.latest.get(view) != this) return;
                picasso.latest.remove(view);
                if (bitmap != null) {
                    view.setImageBitmap(bitmap);
                    if (callback != null) callback.a();
                } else {
                    if (error != 0) view.setImageResource(error);
                    if (callback != null) callback.b();
                }
            });
        });
        loader.setDaemon(true);
        loader.start();
    }

    private Bitmap load() {
        try {
            HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
            try {
                if (con.getResponseCode() / 100 != 2) return null;
                try (InputStream in = con.getInputStream()) {
                    return BitmapFactory.decodeStream(in);
                }
            } finally {
                con.disconnect();
            }
        } catch (IOException e) {
            return null;
        }
    }

    public interface Callback {
        void a();

        void b();
    }
}
