// Stand-in for MultiInstanceInvalidationClient (Room runtime): plain, multi-instance invalidation is off.
package c.t;

import android.content.Context;

import java.util.concurrent.Executor;

public class g_2 {
    public g_2(Context context, String name, f_2 tracker, Executor executor) {
    }
}
