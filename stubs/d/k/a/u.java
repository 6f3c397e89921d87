// Stand-in for Picasso: hands out image requests and tracks the latest one per ImageView.
package d.k.a;

import android.widget.ImageView;

import java.util.Map;
import java.util.WeakHashMap;

public class u {
    private static final u INSTANCE = new u();
    // Main thread only: a reused view shows only its latest request's result.
    final Map<ImageView, y> latest = new WeakHashMap<>();

    public static u d() {
        return INSTANCE;
    }

    public y e(String url) {
        return new y(this, url);
    }
}
