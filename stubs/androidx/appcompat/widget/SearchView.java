// Stand-in for androidx.appcompat.widget.SearchView, on the framework SearchView.
package androidx.appcompat.widget;

import android.content.Context;

public class SearchView extends android.widget.SearchView {
    // The menu inflater builds action views with this constructor.
    public SearchView(Context context) {
        super(context);
    }

    // OnQueryTextListener; the inherited setOnQueryTextListener takes it.
    public interface l extends OnQueryTextListener {
    }
}
