// Stand-in for androidx.recyclerview.widget.RecyclerView: a ScrollView that builds a view holder for every adapter item
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import c.s.d.k;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ScrollView {
    private final LinearLayout rows;
    private final List<b0> holders = new ArrayList<>();
    private final List<r> scrollListeners = new ArrayList<>();
    private final List<q> attachHooks = new ArrayList<>();
    private final Runnable idle = () -> setScrollState(0);
    private e_2 adapter;
    private LinearLayoutManager layout;
    private k animator;
    private int scrollState;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAdapter(e_2 a) {
        adapter = a;
        build();
    }

    public void setLayoutManager(LinearLayoutManager m) {
        layout = m;
        build();
    }

    public void setItemAnimator(k a) {
        animator = a;
    }

    public void h(r listener) {
        scrollListeners.add(listener);
    }

    // Tells the hook of every item view, now and whenever items are built.
    public void i(q hook) {
        attachHooks.add(hook);
        for (b0 h : holders) hook.a(this, h.b);
    }

    // Adapter position of an item view, -1 if it is none.
    public int g(View item) {
        for (int i = 0; i < holders.size(); i++) if (holders.get(i).b == item) return i;
        return -1;
    }

    private void build() {
        rows.removeAllViews();
        holders.clear();
        if (adapter == null || layout == null) return;
        int span = layout.span;
        LinearLayout row = null;
        for (int i = 0; i < adapter.a(); i++) {
            // The view type is always 0 and every item is bound at once. The library instead asks
            // the adapter for each position's type and binds only the items it lays out.
            b0 h = adapter.d(this, 0);
            adapter.c(h, i);
            holders.add(h);
            if (i % span == 0) {
                row = new LinearLayout(getContext());
                row.setWeightSum(span);
                rows.addView(row, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            }
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((MarginLayoutParams) h.b.getLayoutParams());
            lp.width = 0;
            lp.weight = 1;
            if (lp.height == LayoutParams.MATCH_PARENT) lp.height = LayoutParams.WRAP_CONTENT;
            row.addView(h.b, lp);
            for (q hook : attachHooks) hook.a(this, h.b);
        }
    }

    // Dragging (1) when scrolling starts, idle (0) once it has stopped for 100 ms.
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollState == 0) setScrollState(1);
        removeCallbacks(idle);
        postDelayed(idle, 100);
    }

    private void setScrollState(int state) {
        scrollState = state;
        for (r listener : scrollListeners) listener.a(this, state);
    }

    public abstract static class e_2 {
        public abstract int a();

        public abstract b0 d(ViewGroup parent, int viewType);

        public abstract void c(b0 holder, int position);
    }

    public abstract static class b0 {
        public final View b;

        public b0(View itemView) {
            b = itemView;
        }
    }

    public interface r {
        void a(RecyclerView recyclerView, int newState);
    }

    public interface q {
        void a(RecyclerView recyclerView, View item);
    }
}
