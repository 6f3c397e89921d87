// Stand-in for the ads SDK's initialization task handed to the settings manager.
package d.e.b.b.g.a;

import android.content.Context;

public class ao2 {
    public ao2(bo2 manager, Context context) {
    }
}
