/*
 * Drives favourites through the UI and checks the matching rows in the favourites database. Long
 * press toggles a channel and its marker, and favourites persist when the database instance is
 * rebuilt. The favourites button lists them sorted, and a stored favourite whose channel has left
 * the API list still shows but will not play. Hand-made schemas in the database file check which
 * lookups are refused. Database reads run off the main thread, and FavoritesDatabase.instance is
 * cleared whenever a test needs the file reopened.
 */
package com.garrevan.iptv;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.favorites.FavoriteChannel;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class FavoritesTest extends AppTestBase {
    static ViewGroup rows(MainActivity m) {
        return (ViewGroup) m.gridView.getChildAt(0);
    }

    static View cell(MainActivity m, int i) {
        return cell(m.gridView, i, 3);
    }

    /**
     * Returns 0 while the marker has no drawable yet.
     */
    static int icon(View cell) {
        Drawable dr = ((ImageView) cell.findViewById(R.id.favoriteStat)).getDrawable();
        return dr == null ? 0 : shadowOf(dr).getCreatedFromResId();
    }

    static String name(View cell) {
        return ((TextView) cell.findViewById(R.id.channelName)).getText().toString();
    }

    /**
     * Throws ClassCastException unless the background is a plain colour drawable.
     */
    static int color(MainActivity m, int id) {
        return ((ColorDrawable) m.findViewById(id).getBackground()).getColor();
    }

    /**
     * The toggle finishes asynchronously, so waiting for the new marker orders later assertions
     * after the write.
     */
    static void press(View cell, int marker) {
        cell.performLongClick();
        waitFor(() -> icon(cell) == marker);
    }

    /**
     * Runs on a common-pool thread because main-thread lookups throw, as the last test checks.
     * get() wraps any failure in ExecutionException, which refusal unwraps.
     */
    static FavoriteChannel row(String id) throws Exception {
        return CompletableFuture.supplyAsync(() -> FavoritesDatabase.getInstance(RuntimeEnvironment.getApplication())
                .favoriteDao().findByFavoriteId(id)).get();
    }

    @Test
    public void longPressAddsThenRemovesFavourite() throws Exception {
        MainActivity m = startMain();
        View cell = cell(m, 1);
        // Waiting for the initial marker first means the toggle starts from the stored state.
        waitFor(() -> icon(cell) == R.drawable.notfavicon);
        press(cell, R.drawable.favoriteicon);
        assertEquals("Added to Favorite", ShadowToast.getTextOfLatestToast());
        FavoriteChannel f = row("2");
        assertEquals("Sports Plus", f.favoriteName);
        // The stored logo is the relative path, not a full URL.
        assertEquals("logos/sports.png", f.favoriteLogo);
        press(cell, R.drawable.notfavicon);
        assertEquals("Removed from Favorite", ShadowToast.getTextOfLatestToast());
        assertNull(row("2"));
    }

    @Test
    public void favouritesSurviveRestart() throws Exception {
        press(cell(startMain(), 2), R.drawable.favoriteicon);
        // The file must exist on disk. Clearing the singleton then forces the next launch to open
        // the file afresh.
        assertTrue(RuntimeEnvironment.getApplication().getDatabasePath("fav_db").exists());
        FavoritesDatabase.instance = null;
        MainActivity m = startMain();
        waitFor(() -> icon(cell(m, 2)) == R.drawable.favoriteicon && icon(cell(m, 1)) == R.drawable.notfavicon);
        assertEquals("Movie Time", row("3").favoriteName);
    }

    @Test
    public void favouritesButtonShowsSortedFavouritesAndChannelsGoesBack() throws Exception {
        MainActivity m = startMain();
        View fav = m.findViewById(R.id.favoritesBtn), ch = m.findViewById(R.id.channelsBtn);
        int accent = m.getColor(R.color.colorAccent), dark = m.getColor(R.color.colorPrimaryDark);
        fav.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // With no favourites the switch is refused: the tag stays showFav and both rows of
        // channels remain.
        assertEquals("No Favorite Channels.\nLong Press Channel to Add/Remove.", ShadowToast.getTextOfLatestToast());
        assertEquals("showFav", fav.getTag());
        assertEquals(2, rows(m).getChildCount());
        // Favourites are added as the fifth, first and fourth channels, yet they are listed by
        // name below, so the order follows neither insertion nor id.
        for (int i : new int[] {4, 0, 3}) press(cell(m, i), R.drawable.favoriteicon);
        fav.performClick();
        waitFor(() -> "showingFav".equals(fav.getTag()));
        assertEquals("showCh", ch.getTag());
        assertEquals(accent, color(m, R.id.favoritesBtn));
        assertEquals(dark, color(m, R.id.channelsBtn));
        assertEquals(1, rows(m).getChildCount());
        String[] names = {"Kids Zone", "Music Box", "Sky News"};
        for (int i = 0; i < 3; i++) assertEquals(names[i], name(cell(m, i)));
        // Cell 1 here is the fifth channel, so the player gets id 5 and still the full
        // five-channel list.
        waitFor(() -> icon(cell(m, 1)) == R.drawable.favoriteicon);
        cell(m, 1).performClick();
        Intent intent = shadowOf(m).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("5", intent.getStringExtra("channel_id"));
        assertEquals(5, intent.getParcelableArrayListExtra("channelsList").size());
        // Removing inside the favourites view deletes only that row; the first channel's row
        // stays.
        press(cell(m, 0), R.drawable.notfavicon);
        assertEquals("Removed from Favorite", ShadowToast.getTextOfLatestToast());
        assertNull(row("4"));
        assertNotNull(row("1"));
        ch.performClick();
        assertEquals("showingCh", ch.getTag());
        assertEquals("showFav", fav.getTag());
        assertEquals(accent, color(m, R.id.channelsBtn));
        assertEquals(dark, color(m, R.id.favoritesBtn));
        // Back in channel view the full grid returns in API order, with the fourth channel at
        // index 3 again.
        assertEquals("Kids Zone", name(cell(m, 3)));
        assertEquals(2, rows(m).getChildCount());
    }

    @Test
    public void favouriteOfChannelGoneFromListRemovesAndDoesNotPlay() throws Exception {
        press(cell(startMain(), 4), R.drawable.favoriteicon);
        Path file = data.resolve("channels.json");
        String json = Files.readString(file);
        // Cuts before the last entry's separator and closes the array: "[{a},\n{b}]" becomes
        // "[{a}\n]". This relies on entries being separated by a comma, a newline and an opening
        // brace.
        Files.writeString(file, json.substring(0, json.lastIndexOf(",\n{")) + "\n]");
        MainActivity m = startMain();
        m.favoritesButton.performClick();
        // The favourite is still listed from the database although the API no longer has that
        // channel.
        waitFor(() -> "showingFav".equals(m.favoritesButton.getTag()) && icon(cell(m, 0)) == R.drawable.favoriteicon);
        cell(m, 0).performClick();
        // The player finishes at once with a toast instead of playing.
        assertTrue(Robolectric.buildActivity(PlayerActivity.class, shadowOf(m).getNextStartedActivity()).setup().get().isFinishing());
        assertEquals("Please try another link", ShadowToast.getTextOfLatestToast());
        // The stale favourite can still be removed from this view.
        press(cell(m, 0), R.drawable.notfavicon);
        assertEquals("Removed from Favorite", ShadowToast.getTextOfLatestToast());
        assertNull(row("5"));
    }

    /**
     * Rebuilds the database file from raw SQL, expects the next lookup to fail with
     * IllegalStateException, and returns that message. Deleting the file and clearing the
     * singleton first keeps an earlier instance or schema from hiding the failure.
     */
    static String refusal(String... sql) {
        Context ctx = RuntimeEnvironment.getApplication();
        ctx.deleteDatabase("fav_db");
        FavoritesDatabase.instance = null;
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(ctx.getDatabasePath("fav_db"), null);
        for (String s : sql) db.execSQL(s);
        db.close();
        Throwable e = assertThrows(ExecutionException.class, () -> row("1")).getCause();
        assertTrue(e instanceof IllegalStateException);
        return e.getMessage();
    }

    @Test
    public void databaseRefusesMainThreadForeignSchemaAndWrongHash() {
        // Robolectric runs the test body on the main looper thread, so this direct lookup is
        // refused.
        assertThrows(IllegalStateException.class, () -> FavoritesDatabase
                .getInstance(RuntimeEnvironment.getApplication()).favoriteDao().findByFavoriteId("1"));
        // A Favorites table without the expected columns makes the check report both the expected
        // and the found table.
        String msg = refusal("CREATE TABLE Favorites (id INTEGER PRIMARY KEY, favoriteId INTEGER)");
        assertTrue(msg, msg.contains("Expected") && msg.contains("Found") && msg.contains("favoriteName"));
        // The columns are right, but the master table stores the hash 'x' and user_version marks
        // the file as version 1, so the stored hash is compared and rejected.
        msg = refusal("CREATE TABLE `Favorites` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `favoriteId` TEXT,"
                + " `favoriteName` TEXT, `favoriteLogo` TEXT)", "CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,"
                + "identity_hash TEXT)", "INSERT INTO room_master_table VALUES (42, 'x')", "PRAGMA user_version = 1");
        assertTrue(msg, msg.contains("identity hash"));
    }
}
