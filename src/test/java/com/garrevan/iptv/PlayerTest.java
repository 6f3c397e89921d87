/*
 * Opens the player from the main grid and checks several things: which source class, URL and title
 * each channel gets, and switching with buttons and keys at both ends of the list. It also covers
 * the channel-list overlay and its auto-hide, D-pad handling, drawn focus and play-state colours,
 * lifecycle pause and resume, error handling, and release on leaving. go captures the current
 * player, runs an action and waits for a replacement, so each step that switches channel is
 * wrapped in it. Steps that must not switch run bare.
 */
package com.garrevan.iptv;

import static android.view.KeyEvent.*;
import static android.view.View.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import apiserver.ApiServer;
import app.favorites.PlayerListener;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.sun.net.httpserver.HttpExchange;
import d.e.b.a.d1.m;
import d.e.b.a.d1.t;
import d.e.b.a.d1.w;
import d.e.b.a.n0;
import d.e.b.a.t0;
import d.e.b.a.x;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewRootImpl;

public class PlayerTest extends AppTestBase {
    ActivityController<PlayerActivity> ctl;
    PlayerActivity act;

    void open(int i) {
        MainActivity main = startMain();
        cell(main.gridView, i, 3).performClick();
        // go waits past setup until act.player is a new object, since the player appears only
        // after the channel loads.
        go(() -> act = (ctl = Robolectric.buildActivity(PlayerActivity.class, shadowOf(main).getNextStartedActivity()).setup()).get());
    }

    // runs the action and waits until a new player has opened its source (or failed)
    void go(Runnable action) {
        // The player is compared by identity, so an action that keeps the same player, such as
        // Previous on the first channel, would make this wait time out.
        t0 old = act == null ? null : act.player;
        action.run();
        // act is read inside the condition, so the assignment open makes during the action is
        // seen.
        waitFor(() -> act.player != old && act.player.j0() != 2);
    }

    void is(Class<?> kind, String path, String name) {
        assertTrue(kind.isInstance(act.player.A));
        // The URL must equal the API base URL plus the given relative path.
        assertEquals(act.getString(R.string.apiUrl) + path, ((t.Base) act.player.A).uri.toString());
        assertEquals(name, ((TextView) act.findViewById(R.id.vid_title)).getText().toString());
        assertEquals(3, act.player.j0());
        assertTrue(act.wasPlaying);
    }

    boolean key(int code) {
        // Calls onKeyUp directly, bypassing focus and dispatch; the result tells whether the
        // activity consumed the key.
        return act.onKeyUp(code, new KeyEvent(ACTION_UP, code));
    }

    static void idle(long ms) {
        // Moves the looper clock forward, running delayed posts that fall due, such as hide
        // timers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    void toasts(int count, String text) {
        // ShadowToast counts every toast shown during the test, so these counts are cumulative.
        assertEquals(count, ShadowToast.shownToastCount());
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void opensChannelFromGrid() throws Exception {
        // handle is reached by reflection and wrapped, so each request's method and URI are
        // recorded before the usual response is served from this test's data copy.
        Method handle = ApiServer.class.getDeclaredMethod("handle", HttpExchange.class, Path.class);
        handle.setAccessible(true);
        // Server threads append while the test thread reads.
        List<String> seen = new CopyOnWriteArrayList<>();
        server.removeContext("/");
        server.createContext("/", ex -> {
            seen.add(ex.getRequestMethod() + " " + ex.getRequestURI());
            // try-with-resources closes the exchange after handle returns or fails.
            try (ex) {
                handle.invoke(null, ex, data);
            } catch (ReflectiveOperationException e) {
                throw new IOException(e);
            }
        });
        open(2);
        // The request carries the channel's name with its space removed.
        assertTrue(seen.contains("POST /app.php?ch_name=MovieTime"));
        is(HlsMediaSource.class, "live/movies.m3u8", "Movie Time");
    }

    @Test
    public void switchesChannelsWithinBounds() {
        open(0);
        is(DashMediaSource.class, "live/news.mpd", "Sky News");
        // Both moves below the first channel are refused, with a toast each. The key still reports
        // handled, and go is not used because no new player appears.
        act.prevButton.performClick();
        assertTrue(key(KEYCODE_CHANNEL_DOWN));
        toasts(2, "You are on the first channel");
        go(act.nextButton::performClick);
        // Next and CHANNEL_UP move forward, Previous and CHANNEL_DOWN back; each URL form here
        // (.mpd, .ism/Manifest, .m3u8, .mp4) gets its own source class.
        is(SsMediaSource.class, "live/sports.ism/Manifest", "Sports Plus");
        go(() -> key(KEYCODE_CHANNEL_UP));
        is(HlsMediaSource.class, "live/movies.m3u8", "Movie Time");
        go(act.nextButton::performClick);
        is(w.class, "live/kids.mp4", "Kids Zone");
        go(() -> key(KEYCODE_CHANNEL_UP));
        // With the sample data as shipped, the last channel plays problem.mp4.
        is(w.class, "problem.mp4", "Music Box");
        act.nextButton.performClick();
        key(KEYCODE_CHANNEL_UP);
        toasts(4, "You are on the last channel");
        // The index stays at 4 after both refused moves.
        assertEquals(4, act.channelIndex);
        go(act.prevButton::performClick);
        go(() -> key(KEYCODE_CHANNEL_DOWN));
        // Two steps back from index 4 land on index 2.
        is(HlsMediaSource.class, "live/movies.m3u8", "Movie Time");
    }

    @Test
    public void channelListTogglesHidesAndPlaysRow() throws Exception {
        Path file = data.resolve("channels.json");
        String json = Files.readString(file);
        // Doubles the list so the overlay can scroll: replacing the ] of "[a,b]" with ",a,b]"
        // gives "[a,b,a,b]". This assumes the only ] in the file closes the array.
        Files.writeString(file, json.replace("]", "," + json.substring(1)));
        open(0);
        View list = act.channelsList, button = act.findViewById(R.id.ch_playlist);
        button.performClick();
        assertEquals(VISIBLE, list.getVisibility());
        button.performClick();
        assertEquals(GONE, list.getVisibility());
        key(KEYCODE_MENU);
        assertEquals(VISIBLE, list.getVisibility());
        key(KEYCODE_MENU);
        assertEquals(GONE, list.getVisibility());
        assertTrue(act.playerView.i());
        button.performClick();
        // Left alone, the list becomes INVISIBLE, not GONE, within 10 s.
        idle(10000);
        assertEquals(INVISIBLE, list.getVisibility());
        button.performClick();
        idle(9000);
        // Focusing a row restarts the timer, so the list is still visible 18 s after it opened.
        assertTrue(cell(list, 1, 1).requestFocus());
        idle(9000);
        assertEquals(VISIBLE, list.getVisibility());
        // Scrolling restarts it too: the list is visible 9 s after the scroll and hidden by 10.2
        // s.
        list.scrollBy(0, 20);
        assertEquals(20, list.getScrollY());
        idle(9000);
        assertEquals(VISIBLE, list.getVisibility());
        idle(1200);
        assertEquals(INVISIBLE, list.getVisibility());
        // With span 1, cell addresses list row 3 directly.
        go(cell(list, 3, 1)::performClick);
        assertEquals(3, act.channelIndex);
        is(w.class, "live/kids.mp4", "Kids Zone");
    }

    @Test
    public void dpadShowsControlsWhileHidden() {
        open(0);
        // While the controls are hidden, a D-pad key is consumed and focuses a button by
        // direction: up gives next, down gives previous, centre gives play.
        assertTrue(key(KEYCODE_DPAD_UP));
        assertTrue(act.playerView.i());
        assertTrue(act.nextButton.isFocused());
        // Once the controls show, onKeyUp returns false for D-pad down and focus stays on next.
        assertFalse(key(KEYCODE_DPAD_DOWN));
        assertTrue(act.nextButton.isFocused());
        // After 5 s idle the key is consumed again, as it was while hidden.
        idle(5000);
        assertTrue(key(KEYCODE_DPAD_DOWN));
        assertTrue(act.prevButton.isFocused());
        idle(5000);
        assertTrue(key(KEYCODE_DPAD_CENTER));
        assertTrue(act.playButton.isFocused());
    }

    // gives the window focus (Robolectric does not) and sends a D-pad key through it, which leaves
    // touch mode as on a TV box
    static void dpad(View v, int code) {
        ((ShadowViewRootImpl) Shadow.extract(v.getViewRootImpl())).callWindowFocusChanged(true);
        v.getViewRootImpl().dispatchInputEvent(new KeyEvent(ACTION_DOWN, code));
        v.getViewRootImpl().dispatchInputEvent(new KeyEvent(ACTION_UP, code));
        shadowOf(Looper.getMainLooper()).idle();
    }

    // the colour at (dx, dy) of the view, drawn as the start command draws a screen
    static int pixel(View v, int dx, int dy) {
        shadowOf(Looper.getMainLooper()).idle();
        View root = v.getRootView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return bitmap.getPixel(at[0] + dx, at[1] + dy);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void focusAndPlayStateShowWhenDrawn() {
        MainActivity main = startMain();
        int focus = main.getColor(R.color.colorFocus);
        dpad(main.gridView, KEYCODE_DPAD_DOWN);
        assertTrue(cell(main.gridView, 1, 3).requestFocus());
        // One pixel just inside the corner carries the focus colour only on the focused cell.
        assertEquals(focus, pixel(cell(main.gridView, 1, 3), 1, 1));
        assertNotEquals(focus, pixel(cell(main.gridView, 0, 3), 1, 1));
        open(0);
        dpad(act.playButton, KEYCODE_DPAD_UP);
        assertTrue(act.nextButton.isFocused());
        assertEquals(focus, pixel(act.nextButton, 1, 1));
        assertNotEquals(focus, pixel(act.prevButton, 1, 1));
        View play = act.playButton; // exo_pause.png is red, exo_play.png green
        // Sampled at the horizontal centre, 3 px below the top padding, inside the icon.
        assertEquals(0xFFC62828, pixel(play, play.getWidth() / 2, play.getPaddingTop() + 3));
        play.performClick();
        // Tapping pauses the player, and the drawn icon switches to the other image.
        assertFalse(act.player.getPlayWhenReady());
        assertEquals(0xFF2E7D32, pixel(play, play.getWidth() / 2, play.getPaddingTop() + 3));
        act.findViewById(R.id.ch_playlist).performClick();
        assertTrue(cell(act.channelsList, 1, 1).requestFocus());
        assertEquals(focus, pixel(cell(act.channelsList, 1, 1), 1, 1));
        assertNotEquals(focus, pixel(cell(act.channelsList, 0, 1), 1, 1));
    }

    @Test
    public void pauseAndResumeFollowLifecycle() {
        open(0);
        ctl.pause();
        assertFalse(act.player.getPlayWhenReady());
        ctl.resume();
        assertTrue(act.player.getPlayWhenReady());
        ctl.pause().stop();
        assertFalse(act.player.getPlayWhenReady());
        // start alone, with no resume call, restores playWhenReady after stop.
        ctl.start();
        assertTrue(act.player.getPlayWhenReady());
    }

    @Test
    public void errorsToastOrPrepareAgain() throws Exception {
        // Deleting the manifest before opening makes the first load fail with a toast; its bytes
        // are kept so it can be restored.
        Path file = data.resolve("live/movies.m3u8");
        byte[] body = Files.readAllBytes(file);
        Files.delete(file);
        open(2);
        toasts(1, "Please try another link");
        // The PlayerListener is pulled out of act.player.c.h by type so errors can be fed to it
        // directly.
        n0.a listener = act.player.c.h.stream().map(h -> h.listener).filter(PlayerListener.class::isInstance).findFirst().get();
        // This error value shows a second toast.
        listener.n(new x(1, new m()));
        toasts(2, "Please try another link");
        Files.write(file, body);
        // With the manifest restored, this error value shows no toast, and act.player reaches j0()
        // == 3 again.
        listener.n(new x(0, new IOException(new m())));
        waitFor(() -> act.player.j0() == 3);
        toasts(2, "Please try another link");
        is(HlsMediaSource.class, "live/movies.m3u8", "Movie Time");
    }

    @Test
    public void emptyStreamLinePlaysProblemVideo() throws Exception {
        // An empty value under the channel's space-less name leads to problem.mp4.
        Files.writeString(data.resolve("streams.properties"), "MusicBox=\n");
        open(4);
        is(w.class, "problem.mp4", "Music Box");
    }

    @Test
    public void loadEndingAfterLeavingBuildsNoPlayer() {
        open(0);
        // Next starts a load that is still pending when the activity is left. Draining AsyncTasks
        // lets that load finish, and no player may be built from it.
        act.nextButton.performClick();
        act.onBackPressed();
        tasksDone();
        assertNull(act.player);
        open(0);
        act.nextButton.performClick();
        // The same holds when the activity goes through pause, stop and destroy.
        ctl.pause().stop().destroy();
        tasksDone();
        assertNull(act.player);
    }

    @Test
    public void backIconAndBackKeyLeave() {
        open(0);
        // The back icon and the back key both release the player at once and finish the activity.
        act.findViewById(R.id.img_back).performClick();
        assertNull(act.player);
        assertTrue(act.isFinishing());
        open(0);
        act.onBackPressed();
        assertNull(act.player);
        assertTrue(act.isFinishing());
    }
}
