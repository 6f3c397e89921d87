/*
 * Looks up one channel id in the favorites database on a background thread. Then, on the UI
 * thread, it shows either the favorite or the not-favorite icon on the given grid holder.
 */
package app.favorites;

import android.os.AsyncTask;

import com.garrevan.iptv.FavoritesDatabase;
import com.garrevan.iptv.R;

public class ChannelLogoTask extends AsyncTask <String, Void, FavoriteChannel> {
    public final ChannelGridAdapter adapter;
    public final ChannelGridAdapter.ChannelGridViewHolder holder;

    public ChannelLogoTask(ChannelGridAdapter adapter, ChannelGridAdapter.ChannelGridViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public FavoriteChannel doInBackground(String... channelId) {
        FavoriteDao dao = FavoritesDatabase.getInstance(adapter.context).favoriteDao();
        // Only channelId[0] is read; any further ids passed to execute are ignored.
        return dao.findByFavoriteId(channelId[0]);
    }

    @Override
    public void onPostExecute(FavoriteChannel model) {
        // A non-null row means the id is stored as a favorite.
        if(model != null){
            System.out.println(model);
            holder.favoriteIcon.setImageResource(R.drawable.favoriteicon);
        } else holder.favoriteIcon.setImageResource(R.drawable.notfavicon);
    }
}
