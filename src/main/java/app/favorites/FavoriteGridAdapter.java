/*
 * Adapts a list of FavoriteChannel rows to the same grid_item layout that ChannelGridAdapter uses,
 * showing each favorite's name, logo and favorite status. The list is held by reference, so
 * changes the caller makes to it show once the RecyclerView is refreshed. Each bind starts a
 * FavoriteLogoTask that looks the row's favoriteId up again and sets the favorite icon.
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

import java.util.List;

public class FavoriteGridAdapter extends RecyclerView.e_2 {
    public Context context;
    public List<FavoriteChannel> channels;

    public FavoriteGridAdapter (Context ctx, List<FavoriteChannel> chans) {
        context = ctx;
        channels = chans;
    }

    @Override
    public int a() {
        return channels.size();
    }

    @Override
    public FavoriteViewHolder d(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.grid_item, parent, false);
        return new FavoriteViewHolder(view);
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public void c(RecyclerView.b0 viewHolder, int position) {
        final FavoriteViewHolder holder = (FavoriteViewHolder) viewHolder;
        // The position indexes the shared list directly; the list must not shrink between a() and
        // this call.
        final FavoriteChannel channel = channels.get(position);
        final u picasso = u.d();

        final String base_url = context.getString(R.string.apiUrl);
        // The logo path comes from favoriteLogo, the column saved with the favorite, joined to the
        // apiUrl string with nothing in between.
        final y request = picasso.e(base_url + channel.favoriteLogo);
        request.d(R.drawable.defaultchicon);
        request.a(R.drawable.defaultchicon);
        request.c(holder.logo, null);
        holder.name.setText(channel.favoriteName);

        // These rows came from the Favorites table, so the lookup finds a row unless it was
        // deleted after loading.
        new FavoriteLogoTask(this, holder).execute(channel.favoriteId);
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class FavoriteViewHolder extends RecyclerView.b0 {

        public ImageView logo;
        public ImageView favoriteIcon;
        public TextView name;

        public FavoriteViewHolder(View itemview) {
            super(itemview);

            name = itemview.findViewById(R.id.channelName);
            logo = itemview.findViewById(R.id.channelLogo);
            favoriteIcon = itemview.findViewById(R.id.favoriteStat);
        }
    }
}
