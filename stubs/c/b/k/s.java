// Stand-in for androidx.appcompat.app.ToolbarActionBar: the toolbar shows the title and the options menu.
package c.b.k;

import android.view.Menu;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

public class s extends a {
    public Window.Callback c_4;
    private final Toolbar toolbar;

    public s(Toolbar toolbar, CharSequence title, Window.Callback callback) {
        this.toolbar = toolbar;
        c_4 = callback;
        toolbar.setTitle(title);
        toolbar.setOnMenuItemClickListener(item -> c_4.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item));
    }

    @Override
    boolean g() {
        Menu menu = toolbar.getMenu();
        // Rebuilds the menu at once; the library's ToolbarActionBar posts the rebuild to the
        // toolbar to run later.
        menu.clear();
        if (!c_4.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu)
                || !c_4.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
            menu.clear();
        }
        return true;
    }
}
