/*
 * Reads every Favorites row, sorted by name, on a background thread. Back on the UI thread, it
 * stores the list in MainActivity. If the list is empty, it shows a hint toast. Otherwise it
 * installs a FavoriteGridAdapter and switches the colors and tags of the two tab buttons to the
 * favorites state. Instead of a DAO method, it casts the DAO to FavoriteDao_Impl to reach its
 * database field and runs its own SQL.
 */
package app.favorites;

import android.database.Cursor;
import android.os.AsyncTask;
import android.widget.Toast;

import b.a.b.b.a;

import c.t.j;
import c.t.n.b_2;

import com.garrevan.iptv.FavoritesDatabase;
import com.garrevan.iptv.MainActivity;
import com.garrevan.iptv.R;

import java.util.ArrayList;
import java.util.List;

public class FavoritesLoadTask extends AsyncTask <Void, Integer, List<FavoriteChannel>> {

    public final MainActivity mainActivity;

    public FavoritesLoadTask(MainActivity activity) {
        mainActivity = activity;
    }

    @Override
    public List<FavoriteChannel> doInBackground(Void... params) {
        // Throws ClassCastException if favoriteDao() returns anything other than FavoriteDao_Impl.
        FavoriteDao_Impl dao = (FavoriteDao_Impl) FavoritesDatabase.getInstance(mainActivity.getApplicationContext()).favoriteDao();
        // The second argument is the number of ? placeholders: none here, whereas the lookup by id
        // passes 1 for its single placeholder.
        j statement = j.o("SELECT * FROM `Favorites` ORDER BY `favoriteName` ASC", 0);
        dao.database.b();
        Cursor cursor = b_2.a(dao.database, statement, false, null);
        List<FavoriteChannel> favorites;
        try {
            int idIndex = a.a0(cursor, "id");
            int favoriteIdIndex = a.a0(cursor, "favoriteId");
            int favoriteNameIndex = a.a0(cursor, "favoriteName");
            int favoriteLogoIndex = a.a0(cursor, "favoriteLogo");
            // The cursor starts before the first row, so moveToNext visits each row once; three
            // favorites give three iterations.
            favorites = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                FavoriteChannel channel = new FavoriteChannel();
                channel.id = cursor.getInt(idIndex);
                channel.favoriteId = cursor.getString(favoriteIdIndex);
                channel.favoriteName = cursor.getString(favoriteNameIndex);
                channel.favoriteLogo = cursor.getString(favoriteLogoIndex);
                favorites.add(channel);
            }
        } finally {
            // Runs even if reading a row throws, in which case the exception leaves
            // doInBackground.
            cursor.close();
            statement.t();
        }
        return favorites;
    }

    @Override
    public void onPostExecute(List<FavoriteChannel> model) {
        // Assigned before the checks, so an empty list also replaces the previous value.
        mainActivity.favoriteChannels = model;
        // A null list and an empty list show the same toast and leave the grid and buttons
        // unchanged.
        if(model == null) {
            Toast.makeText(mainActivity, "No Favorite Channels.\nLong Press Channel to Add/Remove.", Toast.LENGTH_LONG).show();
        } else if(model.size() == 0) {
            Toast.makeText(mainActivity, "No Favorite Channels.\nLong Press Channel to Add/Remove.", Toast.LENGTH_LONG).show();
        } else {
            // The adapter shares the very list just stored in mainActivity.favoriteChannels.
            FavoriteGridAdapter adapter = new FavoriteGridAdapter(mainActivity, mainActivity.favoriteChannels);
            mainActivity.gridView.setAdapter(adapter);
            // The favorites button gets colorAccent and the channels button gets colorPrimaryDark.
            mainActivity.favoritesButton.setBackgroundColor(c.h.f.a.b(mainActivity.getApplicationContext(),R.color.colorAccent));
            mainActivity.channelsButton.setBackgroundColor(c.h.f.a.b(mainActivity.getApplicationContext(),R.color.colorPrimaryDark));
            // The tags keep the current view state as plain strings on the two buttons.
            mainActivity.favoritesButton.setTag("showingFav");
            mainActivity.channelsButton.setTag("showCh");
        }
    }
}
