// Stand-in for androidx.recyclerview.widget.LinearLayoutManager: a vertical list, one item per row
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager {
    public static final int VERTICAL = 1;
    int span = 1;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
    }
}
