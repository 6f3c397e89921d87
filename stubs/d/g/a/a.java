// Stand-in for the update checker's settings: the host activity and the version file's URL.
package d.g.a;

import android.app.Activity;

public class a {
    public final Activity activity;
    public final String url;
    // Also tell the user when no update is available or the check fails.
    public boolean n = true;

    public a(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
    }
}
