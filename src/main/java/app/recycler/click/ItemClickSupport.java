/*
 * Sets tap and long-press handlers on each item view that a RecyclerView passes to onItemAttached.
 * Each event goes to whichever listener field is set at that moment. A weak map keeps one shared
 * instance per RecyclerView.
 */
package app.recycler.click;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Reports taps and long presses on a RecyclerView's items with their adapter position. One
 * instance per RecyclerView; it also covers items built later, e.g. after a new adapter.
 */
public class ItemClickSupport {
    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClicked(RecyclerView recyclerView, int position, View v);
    }

    private static final Map<RecyclerView, ItemClickSupport> INSTANCES = new WeakHashMap<>();

    public OnItemClickListener onItemClickListener;
    public OnItemLongClickListener onItemLongClickListener;

    public static ItemClickSupport addTo(RecyclerView recyclerView) {
        // computeIfAbsent builds the instance and hands onItemAttached to rv.i only on the first
        // call for a view; later calls return the same instance.
        return INSTANCES.computeIfAbsent(recyclerView, rv -> {
            ItemClickSupport support = new ItemClickSupport();
            rv.i(support::onItemAttached);
            return support;
        });
    }

    private void onItemAttached(RecyclerView recyclerView, View item) {
        item.setOnClickListener(v -> {
            // The listener and the position value are both read at tap time, so a listener set
            // after addTo still fires.
            if (onItemClickListener != null) onItemClickListener.onItemClicked(recyclerView, recyclerView.g(v), v);
        });
        // With no long-press listener this returns false, so the press is not consumed.
        item.setOnLongClickListener(v -> onItemLongClickListener != null
                && onItemLongClickListener.onItemLongClicked(recyclerView, recyclerView.g(v), v));
    }
}
