// Stand-in for androidx.appcompat.app.AppCompatDelegateImpl: the activity's window, title and action bar.
package c.b.k;

import android.app.Activity;
import android.view.MenuInflater;
import android.view.Window;

public class k {
    public Object d_4;
    public a i_3;
    public MenuInflater j_2;
    public CharSequence k;
    public Window.Callback g;
    public Window f;

    k(Activity activity) {
        d_4 = activity;
        f = activity.getWindow();
        g = f.getCallback();
        k = activity.getTitle();
    }

    // initWindowDecorActionBar
    public void F() {
        f.getDecorView();
        if (i_3 == null && f.hasFeature(Window.FEATURE_ACTION_BAR)) i_3 = new v();
    }

    // invalidateOptionsMenu
    public void g() {
        // Falls back to the framework activity's invalidateOptionsMenu, whereas the library
        // delegate rebuilds its own panel menu.
        if (i_3 == null || !i_3.g()) ((Activity) d_4).invalidateOptionsMenu();
    }
}
