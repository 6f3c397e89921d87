/*
 * Adapts a list of Channel objects to rows in PlayerActivity's channel list, showing each
 * channel's name and logo. Unlike the grid adapter, it keeps no copy of the list and does no
 * favorite lookup. Every focus change on a row, whether gained or lost, pushes back the pending
 * hide of the channel list by ten seconds. As a result, the list stays visible while the user
 * moves through it. The context must be a PlayerActivity for the focus handler's cast to succeed.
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

import com.garrevan.iptv.PlayerActivity;
import com.garrevan.iptv.R;

import d.k.a.u;
import d.k.a.y;

import java.util.ArrayList;

public class ChannelListAdapter extends RecyclerView.e_2 {
    public Context context;
    /**
     * Held by reference, so changes the caller makes to the list show up once the view is
     * refreshed.
     */
    public ArrayList<Channel> channels;

    public ChannelListAdapter(Context ctx, ArrayList<Channel> chans) {
        context = ctx;
        channels = chans;
    }

    @Override
    public int a() {
        return channels.size();
    }

    @Override
    public ChannelListViewHolder d(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item, parent, false);
        return new ChannelListViewHolder(view);
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public void c(RecyclerView.b0 viewHolder, int position) {
        final ChannelListViewHolder holder = (ChannelListViewHolder) viewHolder;
        final Channel channel = channels.get(position);
        final u picasso = u.d();

        final String base_url = context.getString(R.string.apiUrl);
        final y request = picasso.e(base_url + channel.channelLogo);
        request.d(R.drawable.defaultchicon);
        request.a(R.drawable.defaultchicon);
        request.c(holder.logo, null);
        holder.name.setText(channel.channelName);

        // The listener is registered on holder.b at every bind, so a recycled row keeps it.
        holder.b.setOnFocusChangeListener(this::onFocusChange);
    }

    // restarts the delayed hiding of the channel list
    public void onFocusChange(View v, boolean hasFocus) {
        // Throws ClassCastException if the adapter was built with any other Context.
        final PlayerActivity activity = (PlayerActivity) context;
        // Removing first means each focus change restarts the 10000 ms countdown rather than
        // queueing a second run of the same runnable.
        activity.channelsList.removeCallbacks(activity.hideChannelsRunnable);
        activity.channelsList.postDelayed(activity.hideChannelsRunnable, 10000);
    }

    /**
     * A static nested class, so a holder keeps no reference to the adapter.
     */
    public static class ChannelListViewHolder extends RecyclerView.b0 {

        public TextView name;
        public ImageView logo;

        public ChannelListViewHolder(View itemview) {
            super(itemview);

            name = itemview.findViewById(R.id.channelName);
            logo = itemview.findViewById(R.id.channelLogo);
        }
    }
}
