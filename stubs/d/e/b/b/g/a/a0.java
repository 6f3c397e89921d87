// Stand-in for the ads SDK's flags: only defaults, nothing to load.
package d.e.b.b.g.a;

import android.content.Context;

public class a0 {
    public static final p<Boolean> y2 = new p<>(false);

    public static void a(Context context) {
    }
}
