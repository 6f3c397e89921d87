/*
 * Adapts a list of Channel objects to a RecyclerView grid, with a case-insensitive name filter and
 * a favorite marker on each cell. The channels list is the caller's own list and is the one
 * displayed, while channelsCopy is a snapshot taken once in the constructor that filter reads
 * from. Entries added to the caller's list after construction are therefore not in the snapshot.
 * Binding a cell sets its name and logo, then starts a ChannelLogoTask that looks the channel up
 * in the favorites database and sets the favorite icon when it finishes.
 */
package app.favorites;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrevan.iptv.R;

import d.k.a.u;
import d.k.a.y;

import java.util.ArrayList;

public class ChannelGridAdapter extends RecyclerView.e_2 {
    public Context context;
    /**
     * Snapshot of the constructor's list; filter reads only this, so clearing channels never loses
     * entries.
     */
    public ArrayList<Channel> channelsCopy;
    /**
     * Same list object the caller passed in; filter clears and refills it in place, so the
     * caller's list changes too.
     */
    public ArrayList<Channel> channels;

    public ChannelGridAdapter (Context ctx, ArrayList<Channel> chans) {
        context = ctx;
        channels = chans;
        channelsCopy = new ArrayList<>();
        channelsCopy.addAll(chans);
    }

    /**
     * Refills channels with the channelsCopy entries whose name contains the query, ignoring case.
     */
    public void filter(String query) {
        // Only the list contents change here; no change notification is sent from this method.
        channels.clear();
        for (Channel channel : channelsCopy) {
            // Both sides are lowercased with the default locale, so the query "news" keeps "World
            // NEWS". An empty query keeps every channel, because every string contains the empty
            // string. A null name or query throws NullPointerException.
            if (channel.channelName.toLowerCase().contains(query.toLowerCase())) {
                channels.add(channel);
            }
        }
    }

    @Override
    public int a() {
        // The count follows the filtered list, not the snapshot.
        return channels.size();
    }

    @Override
    public ChannelGridViewHolder d(ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView can attach the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.grid_item, parent, false);
        return new ChannelGridViewHolder(view);
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public void c(RecyclerView.b0 viewHolder, int position) {
        // The cast holds because d creates every holder for this adapter.
        final ChannelGridViewHolder holder = (ChannelGridViewHolder) viewHolder;
        final Channel channel = channels.get(position);
        final u picasso = u.d();

        // The logo address is the apiUrl resource followed directly by channelLogo, with no
        // separator added between them.
        final String base_url = context.getString(R.string.apiUrl);
        final y request = picasso.e(base_url + channel.channelLogo);
        request.d(R.drawable.defaultchicon);
        request.a(R.drawable.defaultchicon);
        request.c(holder.logo, null);
        holder.name.setText(channel.channelName);

        // The lookup by channelId runs off the UI thread, and its result sets favoriteIcon on this
        // holder.
        new ChannelLogoTask(this, holder).execute(channel.channelId);
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class ChannelGridViewHolder extends RecyclerView.b0 {

        public ImageView logo;
        public ImageView favoriteIcon;
        public TextView name;

        public ChannelGridViewHolder(View itemview) {
            super(itemview);

            name = itemview.findViewById(R.id.channelName);
            logo = itemview.findViewById(R.id.channelLogo);
            // favoriteIcon is set later by ChannelLogoTask, not during binding.
            favoriteIcon = itemview.findViewById(R.id.favoriteStat);
        }
    }
}
