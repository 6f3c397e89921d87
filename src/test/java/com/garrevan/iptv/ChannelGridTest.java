/*
 * Checks the main grid against the sample channel data: names in three columns, logos and
 * favourite markers, tapping to open the player, the toolbar's title and menu links, and search
 * filtering. Cells are reached through the grid's nested row layout. Drawables are identified by
 * the resource they were created from, with 0 meaning no drawable.
 */
package com.garrevan.iptv;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class ChannelGridTest extends AppTestBase {
    /**
     * The expected text in the form grid builds it: each name ends with a comma and each row with
     * a bar, so five channels make a row of three and a row of two.
     */
    static final String ALL = "Sky News,Sports Plus,Movie Time,|Kids Zone,Music Box,|";

    /**
     * With span 3, cell 4 is row 4 / 3 = 1, column 4 % 3 = 1.
     */
    static View cell(MainActivity m, int i) {
        return cell(m.gridView, i, 3);
    }

    static Drawable img(MainActivity m, int i, int id) {
        return ((ImageView) cell(m, i).findViewById(id)).getDrawable();
    }

    static int res(MainActivity m, int i, int id) {
        Drawable dr = img(m, i, id);
        // Logos decoded from downloaded images are compared by pixels instead, in the first test.
        return dr == null ? 0 : shadowOf(dr).getCreatedFromResId();
    }

    static String grid(MainActivity m) {
        String s = "";
        ViewGroup rows = (ViewGroup) m.gridView.getChildAt(0);
        for (int r = 0; r < rows.getChildCount(); r++, s += "|") {
            ViewGroup row = (ViewGroup) rows.getChildAt(r);
            for (int i = 0; i < row.getChildCount(); i++)
                s += ((TextView) row.getChildAt(i).findViewById(R.id.channelName)).getText() + ",";
        }
        return s;
    }

    /**
     * channelsList must hold all five channels even when the grid is filtered, as the search test
     * shows by opening its only visible cell.
     */
    static void opens(MainActivity m, int i, String id) {
        cell(m, i).performClick();
        Intent in = shadowOf(m).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), in.getComponent().getClassName());
        assertEquals(id, in.getStringExtra("channel_id"));
        assertEquals(5, in.getParcelableArrayListExtra("channelsList").size());
    }

    @Test
    public void gridShowsChannelsLogosMarkersAndTapOpensPlayer() {
        MainActivity m = startMain();
        assertEquals(ALL, grid(m));
        // null marks the channel whose logo stays the bundled default; the other entries name
        // files under logos/ in the copied data.
        String[] logos = {"news", "sports", "movies", null, "music"};
        // Markers and logos arrive asynchronously, so this waits until every marker is set and
        // every channel with a logo has left the default icon.
        waitFor(() -> {
            for (int i = 0; i < 5; i++)
                if (res(m, i, R.id.favoriteStat) == 0 || logos[i] != null && res(m, i, R.id.channelLogo) == R.drawable.defaultchicon) return false;
            return true;
        });
        for (int i = 0; i < 5; i++) {
            if (logos[i] == null) assertEquals(R.drawable.defaultchicon, res(m, i, R.id.channelLogo));
            else assertTrue(((BitmapDrawable) img(m, i, R.id.channelLogo)).getBitmap().sameAs(BitmapFactory.decodeFile(data.resolve("logos/" + logos[i] + ".png").toString())));
            assertEquals(R.drawable.notfavicon, res(m, i, R.id.favoriteStat));
        }
        opens(m, 3, "4");
    }

    @Test
    public void toolbarShowsTitleAndMenuLinksAndRefusesWindowActionBar() {
        MainActivity m = startMain();
        Toolbar bar = m.findViewById(R.id.my_toolbar);
        assertEquals("IPTV", bar.getTitle().toString());
        Menu menu = bar.getMenu();
        assertEquals(3, menu.size());
        assertTrue(menu.findItem(R.id.search).getActionView() instanceof SearchView);
        // Only a prefix is compared, so the link may carry more after it.
        String[] urls = {m.getString(R.string.website_url), "https://play.google.com/store/apps/developer?id="};
        int[] ids = {R.id.website, R.id.moreapps};
        for (int i = 0; i < 2; i++) {
            assertTrue(menu.performIdentifierAction(ids[i], 0));
            Intent in = shadowOf(m).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, in.getAction());
            assertTrue(in.getDataString(), in.getDataString().startsWith(urls[i]));
        }
        // A second activity gets a theme with a window action bar, set before create so the
        // toolbar setup meets it and throws.
        ActivityController<MainActivity> ctl = Robolectric.buildActivity(MainActivity.class, m.getIntent());
        ctl.get().setTheme(android.R.style.Theme_Material_Light);
        assertTrue(assertThrows(IllegalStateException.class, ctl::create).getMessage().contains("already has an action bar"));
    }

    @Test
    public void searchFiltersByNameThenClearingShowsAll() {
        MainActivity m = startMain();
        cell(m, 0).performLongClick();
        waitFor(() -> res(m, 0, R.id.favoriteStat) == R.drawable.favoriteicon);
        m.favoritesButton.performClick();
        waitFor(() -> "showingFav".equals(m.favoritesButton.getTag()));
        SearchView sv = (SearchView) ((Toolbar) m.findViewById(R.id.my_toolbar)).getMenu().findItem(R.id.search).getActionView();
        // An upper-case query matching a mixed-case name shows the filter ignores case. The match
        // comes from the whole channel list, not just the one favourite added above.
        sv.setQuery("TIME", false);
        assertEquals("Movie Time,|", grid(m));
        opens(m, 0, "3");
        // Clearing the query shows all five channels, not the favourites view that was showing
        // before.
        sv.setQuery("", false);
        assertEquals(ALL, grid(m));
    }
}
