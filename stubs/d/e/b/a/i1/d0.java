// Stand-in for ExoPlayer Util: current looper and the kind of a media address
package d.e.b.a.i1;

import android.net.Uri;
import android.os.Looper;

import java.util.Locale;

public final class d0 {
    public static Looper B() {
        Looper looper = Looper.myLooper();
        return looper != null ? looper : Looper.getMainLooper();
    }

    public static int L(Uri uri) {
        String path = String.valueOf(uri.getPath()).toLowerCase(Locale.ROOT);
        if (path.endsWith(".mpd")) return 0;
        if (path.endsWith(".ism") || path.endsWith(".isml") || path.endsWith("/manifest")) return 1;
        return path.endsWith(".m3u8") ? 2 : 3;
    }
}
