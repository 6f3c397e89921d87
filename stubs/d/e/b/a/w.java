// Stand-in for ExoPlayer DefaultRenderersFactory (plain: no renderers)
package d.e.b.a;

import android.content.Context;

public class w {
    public w(Context context) {}
}
