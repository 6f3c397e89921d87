/*
 * Main screen that shows channels in a three-column grid and lets the user toggle favorites.
 * onCreate takes the channel list from the launching intent and installs the toolbar. It then
 * starts an update check, initializes the ads SDK, loads a banner and wires the buttons and grid
 * handlers. Button tags compared against "showCh"/"showingCh" and "showFav"/"showingFav" record
 * which list is on screen and decide how a grid position is read. Taps open PlayerActivity with a
 * channel id; long presses run FavoriteToggleTask to insert or delete a favorite row off the main
 * thread.
 */
package com.garrevan.iptv;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.favorites.Channel;
import app.favorites.ChannelGridAdapter;
import app.favorites.FavoriteChannel;
import app.favorites.FavoriteDao_Impl;
import app.favorites.FavoritesLoadTask;
import app.recycler.click.ItemClickSupport;

import c.b.k.h;
import c.b.k.k;
import c.b.k.v;
import c.t.l;

import com.google.android.gms.ads.AdView;
import com.ornach.nobobutton.NoboButton;

import d.e.b.b.a.e_2;
import d.e.b.b.a.x.c_2;
import d.e.b.b.g.a.a0;
import d.e.b.b.g.a.ao2;
import d.e.b.b.g.a.bo2;
import d.e.b.b.g.a.co2;
import d.e.b.b.g.a.do2;
import d.e.b.b.g.a.f_2;
import d.e.b.b.g.a.fb;
import d.e.b.b.g.a.ol2;
import d.e.b.b.g.a.pn;
import d.e.b.b.g.a.rm2;
import d.e.b.b.g.a.wa;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MainActivity extends h {

    public RecyclerView gridView;
    public ChannelGridAdapter gridAdapter;
    /**
     * Replaced in onCreate by the intent's list and forwarded unchanged to PlayerActivity on every
     * tap.
     */
    public ArrayList<Channel> channelsList=new ArrayList<>();
    /**
     * Read by grid position whenever the favorites button's tag is "showingFav"; this class starts
     * it empty.
     */
    public List<FavoriteChannel> favoriteChannels = new ArrayList<>();
    public NoboButton channelsButton;
    public NoboButton favoritesButton;
    /**
     * Icon inside the most recently long-pressed cell; captured before the toggle task starts so
     * onPostExecute updates that cell.
     */
    public ImageView favoriteStatus;
    public Intent playerIntent;

    /**
     * A separate list holding the same Channel objects as channelsList; it backs the channels
     * adapter and the position lookups.
     */
    public ArrayList<Channel> channels = new ArrayList<>();

    @SuppressLint("StaticFieldLeak")
    @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Requires the launching intent to carry a "channelsList" parcelable list extra.
            channelsList = getIntent().getExtras().getParcelableArrayList("channelsList");
            channels.addAll(channelsList);

            setContentView(R.layout.activity_main);
            Toolbar toolbar = findViewById(R.id.my_toolbar);
            // Use the toolbar as the support action bar
            k delegate = (k) q();
            // The toolbar is installed only when the delegate's d_4 holds an Activity; otherwise
            // this whole block is skipped.
            if (delegate.d_4 instanceof Activity) {
                delegate.F();
                c.b.k.a actionBar = delegate.i_3;
                if (actionBar instanceof v) {
                    throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
                }
                delegate.j_2 = null;
                if (actionBar != null) {
                    actionBar.h();
                }
                Window window;
                Window.Callback callback;
                // With a toolbar, a c.b.k.s wrapping it and the activity title becomes the action
                // bar and supplies the window callback; without one the action bar is cleared and
                // the delegate's own g callback is restored.
                if (toolbar != null) {
                    Object host = delegate.d_4;
                    c.b.k.s toolbarActionBar = new c.b.k.s(toolbar,
                            host instanceof Activity ? ((Activity) host).getTitle() : delegate.k, delegate.g);
                    delegate.i_3 = toolbarActionBar;
                    window = delegate.f;
                    callback = toolbarActionBar.c_4;
                } else {
                    delegate.i_3 = null;
                    window = delegate.f;
                    callback = delegate.g;
                }
                window.setCallback(callback);
                delegate.g();
            }

            // Check for updates
            d.g.a.a updater = new d.g.a.a(this, getString(R.string.apiUrl) + "update.txt");
            updater.n = false;
            new d.g.a.b_2(updater).execute();

			//Initialize Admob
			c_2 listener = status -> {};

			bo2 settingManager = bo2.e();
			// Three cases under the manager's lock: if d_4 is already true the listener is only
			// queued, if e is true a() is called, and otherwise d_4 is set and the full setup
			// below runs.
			synchronized (settingManager.b) {
				if (settingManager.d_4) {
					bo2.e().a_4.add(listener);
				} else if (settingManager.e) {
					settingManager.a();
				} else {
					settingManager.d_4 = true;
					bo2.e().a_4.add(listener);
					try {
						if (wa.b == null) {
							wa.b = new wa();
						}
						wa.b.b(this, null);
						settingManager.d(this);
						settingManager.c.c4(settingManager.new a(null));
						settingManager.c.g1(new fb());
						settingManager.c.T0();
						rm2 adsManager = settingManager.c;
						ao2 initTask = new ao2(settingManager, this);
						adsManager.T7(null, new d.e.b.b.e.b_2<>(initTask));
						// The request configuration is sent only when its a or b field differs
						// from -1.
						if (settingManager.g.a != -1 || settingManager.g.b != -1) {
							d.e.b.b.a.p configuration = settingManager.g;
							try {
								settingManager.c.H1(new f_2(configuration));
							} catch (RemoteException e) {
								// A failure here is only logged; initialization continues with the
								// steps below.
								d.e.b.b.d.p.c_2.t2("Unable to set request configuration parcel.", e);
							}
						}
						a0.a(this);
						d.e.b.b.g.a.p<Boolean> setting = a0.y2;
						// When the y2 setting reads false and b() does not end in "0", a warning
						// is logged and a do2 holding the listener is posted through pn.b.
						if (!ol2.j.f.a(setting).booleanValue() && !settingManager.b().endsWith("0")) {
							d.e.b.b.d.p.c_2.O2("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
							settingManager.h = new co2(settingManager);
							pn.b.post(new do2(settingManager, listener));
						}
					} catch (RemoteException e) {
						// Any RemoteException in the setup is logged and swallowed; d_4 stays
						// true.
						d.e.b.b.d.p.c_2.z2("MobileAdsSettingManager initialization failed", e);
					}
				}
			}


			AdView adView = findViewById(R.id.adView);
			e_2.a builder = new e_2.a();


			// The banner is loaded with a request built from an unmodified builder.
			adView.a(new e_2(builder, null));

            channelsButton = findViewById(R.id.channelsBtn);
            favoritesButton = findViewById(R.id.favoritesBtn);
            channelsButton.setOnClickListener(this::onChannelsClick);
            // Loading favorites runs only while the tag is "showFav", so tapping while favorites
            // already show does nothing.
            favoritesButton.setOnClickListener(v -> {
                if(favoritesButton.getTag().toString().equals("showFav")){
                    FavoritesLoadTask task = new FavoritesLoadTask(MainActivity.this);
                    task.execute();
                }
            });
            gridView=findViewById(R.id.gridView);
            // Three columns per row; grid positions run left to right, so position 4 is the second
            // cell of the second row.
            gridView.setLayoutManager(new GridLayoutManager(this,3));
            gridView.setItemAnimator(new c.s.d.k());
            gridAdapter = new ChannelGridAdapter(this,channels);
            gridView.setAdapter(gridAdapter);

            // Taps open the player and long presses toggle the pressed channel's favorite state.
            ItemClickSupport.addTo(gridView).onItemClickListener = this::onItemClick;
            ItemClickSupport.addTo(gridView).onItemLongClickListener = this::onItemLongClick;
        }

        /**
         * Acts only while the tag is "showCh": it rebuilds the adapter from channels, highlights
         * this button and flips both tags so repeat taps are ignored and the favorites button
         * becomes active.
         */
        public void onChannelsClick(View v){
            if(channelsButton.getTag().toString().equals("showCh")){
                gridAdapter = new ChannelGridAdapter(this, channels);
                gridView.setAdapter(gridAdapter);
                channelsButton.setBackgroundColor(c.h.f.a.b(getApplicationContext(),R.color.colorAccent));
                favoritesButton.setBackgroundColor(c.h.f.a.b(getApplicationContext(),R.color.colorPrimaryDark));
                channelsButton.setTag("showingCh");
                favoritesButton.setTag("showFav");
            }
        }
        /**
         * One-shot background task: doInBackground looks up the channel at the given position and
         * inserts it as a favorite if absent or deletes the existing row if present, then
         * onPostExecute updates the icon and shows a toast.
         */
        @SuppressLint("StaticFieldLeak")
        public class FavoriteToggleTask extends AsyncTask<Integer,Void,Integer>{

        /**
         * Stays null when the channel had no favorite row; otherwise holds the row found, which
         * onPostExecute uses to choose the removed message.
         */
        public FavoriteChannel existingFavorite=null;
        // The list the argument indexes: the activity's channels unless the long press set another.
        public List<Channel> channels = MainActivity.this.channels;

        @Override
        public Integer doInBackground(Integer... position) {
            // Runs off the main thread, so the first call here may also build the database.
            FavoritesDatabase db = FavoritesDatabase.getInstance(getApplicationContext());
            // A null result for the channel's id means it is not yet a favorite, so the insert
            // branch runs.
            if(db.favoriteDao().findByFavoriteId(channels.get(position[0]).channelId)==null){
                FavoriteChannel newFavorite = new FavoriteChannel();
                newFavorite.favoriteId = channels.get(position[0]).channelId;
                newFavorite.favoriteName = channels.get(position[0]).channelName;
                newFavorite.favoriteLogo = channels.get(position[0]).channelLogo;
                // Insert the favorite inside a transaction
                FavoriteDao_Impl dao = (FavoriteDao_Impl) db.favoriteDao();
                // Before the transaction begins, the database's b() and a() run and the writable
                // database from the open helper is passed to d_4.g.
                dao.database.b();
                dao.database.a();
                c.v.a.b_2 writableDatabase = dao.database.c_4.b();
                dao.database.d_4.g(writableDatabase);
                ((c.v.a.f.a) writableDatabase).b.beginTransaction();
                try {
                    c.t.c_2 insertionAdapter = dao.insertionAdapter;
                    c.v.a.f.f_2 statement = insertionAdapter.a();
                    try {
                        // Binds the new row and inserts it; on any throwable the statement goes
                        // back through c(statement) and the error is rethrown, so the transaction
                        // is never marked successful.
                        insertionAdapter.d(statement, newFavorite);
                        statement.c.executeInsert();
                    } catch (Throwable e) {
                        insertionAdapter.c(statement);
                        throw e;
                    }
                    // Only when the statement used is the adapter's cached c is the adapter's a
                    // flag set back to false.
                    if (statement == insertionAdapter.c) {
                        insertionAdapter.a.set(false);
                    }
                    ((c.v.a.f.a) dao.database.c_4.b()).b.setTransactionSuccessful();
                } finally {
                    // Runs whether or not the insert succeeded, after the transaction was marked
                    // successful or not.
                    dao.database.d();
                }
            }else{
                // Queried again to get the existing row, whose id drives the delete below.
                existingFavorite = db.favoriteDao().findByFavoriteId(channels.get(position[0]).channelId);
                // Delete the favorite inside a transaction
                FavoriteDao_Impl dao = (FavoriteDao_Impl) db.favoriteDao();
                dao.database.b();
                dao.database.a();
                c.v.a.b_2 writableDatabase = dao.database.c_4.b();
                dao.database.d_4.g(writableDatabase);
                ((c.v.a.f.a) writableDatabase).b.beginTransaction();
                try {
                    l deletionAdapter = dao.deletionAdapter;
                    c.v.a.f.f_2 statement = deletionAdapter.a();
                    try {
                        // Deletes by the row's own id, not by channelId; for example a row with id
                        // 7 for channel "abc" is removed through the value 7.
                        statement.b.bindLong(1, existingFavorite.id);
                        statement.c.executeUpdateDelete();
                    } catch (Throwable e) {
                        deletionAdapter.c(statement);
                        throw e;
                    }
                    if (statement == deletionAdapter.c) {
                        deletionAdapter.a.set(false);
                    }
                    ((c.v.a.f.a) dao.database.c_4.b()).b.setTransactionSuccessful();
                } finally {
                    dao.database.d();
                }
            }
            // The position is passed through unchanged; onPostExecute does not use it.
            return position[0];
        }

        @Override
        public void onPostExecute(Integer position) {
            // existingFavorite null means the insert branch ran, so the cell now shows as a
            // favorite.
            if(existingFavorite==null){
                favoriteStatus.setImageResource(R.drawable.favoriteicon);
                Toast.makeText(MainActivity.this, "Added to Favorite", Toast.LENGTH_SHORT).show();
            }else{
                favoriteStatus.setImageResource(R.drawable.notfavicon);
                Toast.makeText(MainActivity.this, "Removed from Favorite", Toast.LENGTH_SHORT).show();
            }
        }
    }

        /**
         * Opens the player with the full channel list; the id comes from favoriteChannels when the
         * favorites tag is "showingFav", for example position 2 gives
         * favoriteChannels.get(2).favoriteId, and from channels otherwise.
         */
        public void onItemClick(RecyclerView parent, int position, View view) {
            playerIntent = new Intent(MainActivity.this, PlayerActivity.class);
            playerIntent.putParcelableArrayListExtra("channelsList",channelsList);
            if(favoritesButton.getTag().toString().equals("showingFav")) {//currently favorites list is showing
                playerIntent.putExtra("channel_id", favoriteChannels.get(position).favoriteId);
            }else{
                playerIntent.putExtra("channel_id", channels.get(position).channelId);
            }
            startActivity(playerIntent);
        }

        public boolean onItemLongClick(RecyclerView parent, int position, View view) {

            // Taken from the pressed cell before the task runs, since onPostExecute reads this
            // field.
            favoriteStatus = view.findViewById(R.id.favoriteStat);
            FavoriteToggleTask task = new FavoriteToggleTask();
            if(favoritesButton.getTag().toString().equals("showingFav")){
                FavoriteChannel favorite = favoriteChannels.get(position);
                // Maps the favorites position to its index in the task's channels by channelId.
                position = -1;
                // For example, a favorite at grid position 0 whose favoriteId matches channels
                // index 5 makes the task toggle position 5.
                for(int i=0;i<channels.size();i++){
                    if(channels.get(i).channelId.equals(favorite.favoriteId)){
                        position=i;
                        break;
                    }
                }
                // A favorite whose channel a search hides or the API no longer lists is toggled
                // through a channel made from its own row.
                if(position==-1){
                    Channel channel = new Channel();
                    channel.channelId = favorite.favoriteId;
                    channel.channelName = favorite.favoriteName;
                    channel.channelLogo = favorite.favoriteLogo;
                    task.channels = Collections.singletonList(channel);
                    position = 0;
                }
            }
            task.execute(position);
            // Returning true marks the long press as handled.
            return true;
        }

    //________________ Menu Items_________________________________________

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        MenuItem item= menu.findItem(R.id.search);

        // The search menu item's action view must be a SearchView for this cast.
        SearchView searchView=(SearchView)item.getActionView();

        searchView.setOnQueryTextListener(new SearchView.l()
        {
            public boolean onQueryTextSubmit(String query)
            {
                // Submitting adds nothing; filtering already happens as the text changes.
                return false;
            }

            public boolean onQueryTextChange(String newText)
            {
                // The search filters the channels grid, so it is shown with the buttons set to match.
                gridAdapter.filter(newText);
                // Every change of text, including clearing it, re-filters and re-attaches the
                // adapter.
                gridView.setAdapter(gridAdapter);
                channelsButton.setBackgroundColor(c.h.f.a.b(getApplicationContext(),R.color.colorAccent));
                favoritesButton.setBackgroundColor(c.h.f.a.b(getApplicationContext(),R.color.colorPrimaryDark));
                channelsButton.setTag("showingCh");
                favoritesButton.setTag("showFav");
                return true;
            }
        });

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
		Intent intent;
			// Website opens the URL from the website_url resource and moreapps opens a Google Play
			// developer page; any other item goes to the superclass.
			switch (item.getItemId()){
				case R.id.website:
					intent = new Intent(Intent.ACTION_VIEW,Uri.parse(getString(R.string.website_url)));
					startActivity(intent);
					return true;
				case R.id.moreapps:
					intent = new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
					startActivity(intent);
					return true;
			}
        return super.onOptionsItemSelected(item);
    }
}
