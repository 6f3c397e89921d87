// Stand-in for the ads SDK's mediation initializer: nothing to set up.
package d.e.b.b.g.a;

import android.content.Context;

public class wa {
    public static wa b;

    public void b(Context context, Object unused) {
    }
}
