// Stand-in for androidx.appcompat.app.ActionBar.
package c.b.k;

public abstract class a {
    // onDestroy
    public void h() {
    }

    // invalidateOptionsMenu; false leaves it to the window
    boolean g() {
        return false;
    }
}
