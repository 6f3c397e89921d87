/*
 * Does the same background lookup as ChannelLogoTask, but typed for FavoriteGridAdapter. It
 * fetches one favoriteId from the favorites database, then sets the holder's icon to the favorite
 * or not-favorite drawable on the UI thread.
 */
package app.favorites;

import android.os.AsyncTask;

import com.garrevan.iptv.FavoritesDatabase;
import com.garrevan.iptv.R;

public class FavoriteLogoTask extends AsyncTask <String, Void, FavoriteChannel> {
    public final FavoriteGridAdapter adapter;
    public final FavoriteGridAdapter.FavoriteViewHolder holder;

    public FavoriteLogoTask(FavoriteGridAdapter adapter, FavoriteGridAdapter.FavoriteViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public FavoriteChannel doInBackground(String... params) {
        FavoriteDao dao = FavoritesDatabase.getInstance(adapter.context).favoriteDao();
        // Only params[0] is used.
        return dao.findByFavoriteId(params[0]);
    }

    @Override
    public void onPostExecute(FavoriteChannel model) {
        // null means no row exists for this id, so the not-favorite icon is shown.
        if(model != null){
            System.out.println(model);
            holder.favoriteIcon.setImageResource(R.drawable.favoriteicon);
        } else holder.favoriteIcon.setImageResource(R.drawable.notfavicon);
    }
}
