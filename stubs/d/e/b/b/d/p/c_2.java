// Stand-in for the ads SDK's log util, on android.util.Log.
package d.e.b.b.d.p;

import android.util.Log;

public class c_2 {
    public static void t2(String msg, Throwable t) {
        Log.w("Ads", msg, t);
    }

    public static void O2(String msg) {
        Log.i("Ads", msg);
    }

    public static void z2(String msg, Throwable t) {
        Log.e("Ads", msg, t);
    }
}
