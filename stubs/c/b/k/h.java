// Stand-in for androidx.appcompat.app.AppCompatActivity: an Activity with a delegate and a back dispatcher.
package c.b.k;

import android.app.Activity;

public class h extends Activity {
    protected final BackDispatcher f = super::onBackPressed;
    private k delegate;

    public k q() {
        if (delegate == null) delegate = new k(this);
        return delegate;
    }
}
