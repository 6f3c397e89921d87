// Stand-in for the ads SDK's main-thread handler.
package d.e.b.b.g.a;

import android.os.Handler;
import android.os.Looper;

public class pn {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
