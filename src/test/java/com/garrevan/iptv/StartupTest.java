package com.garrevan.iptv;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import apiserver.ApiServer;
import app.favorites.Channel;
import com.google.android.gms.ads.AdView;
import d.i.f2;
import java.nio.file.Files;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class StartupTest extends AppTestBase {
    private SplashActivity splash() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private ArrayList<Channel> opened(SplashActivity s) {
        // Launching the next activity only happens after the fetch completes, so the test polls
        // with peek, which leaves the intent queued. The following get then takes the intent off
        // the queue.
        waitFor(() -> shadowOf(s).peekNextStartedActivity() != null);
        return shadowOf(s).getNextStartedActivity().getParcelableArrayListExtra("channelsList");
    }

    private void write(String file, String text) throws Exception {
        // The folder written here is the one the ApiServer is started on, so the next request sees
        // the new text.
        Files.write(data.resolve(file), text.getBytes());
    }

    @Test
    public void appStartsWithPushAndAds() {
        MainActivity main = startMain();
        assertTrue(RuntimeEnvironment.getApplication() instanceof ApplicationClass);
        assertTrue(f2.initialized && f2.unsubscribeWhenDisabled);
        assertEquals(f2.s.Notification, f2.displayOption);
        assertNotNull(((AdView) main.findViewById(R.id.adView)).request);
    }

    @Test
    public void newerVersionOffersStorePage() throws Exception {
        write("update.txt", "2");
        MainActivity main = startMain();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store URL is expected to end with the app's package name as its last query value.
        assertTrue(store.getDataString().endsWith("=com.garrevan.iptv"));
    }

    @Test
    public void sameVersionShowsNothing() throws Exception {
        write("update.txt", "1");
        startMain();
        // Waiting first matters: checking right after start could pass only because a dialog had
        // not been shown yet.
        tasksDone();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void splashHandsServedChannelsToMain() throws Exception {
        String api = RuntimeEnvironment.getApplication().getString(R.string.apiUrl);
        // The server replaces {base} with its own address. The test therefore expects the app's
        // apiUrl resource to equal that address, so the logo and stream URLs match.
        JSONArray exp = new JSONArray(new String(Files.readAllBytes(data.resolve("channels.json"))).replace("{base}", api));
        ArrayList<Channel> got = startMain().channels;
        assertEquals(exp.length(), got.size());
        for (int i = 0; i < got.size(); i++) {
            JSONObject o = exp.getJSONObject(i);
            Channel ch = got.get(i);
            // The four fields are joined so that each channel needs one assert. Channels must
            // arrive in the same order as the JSON array.
            assertEquals(o.getString("ch_id") + o.getString("ch_name") + o.getString("img_url") + o.getString("ch_url"),
                    ch.channelId + ch.channelName + ch.channelLogo + ch.url);
        }
    }

    @Test
    public void offlineShowsToastAndRetry() {
        // With no active network, the splash sees itself offline before it starts.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashActivity s = splash();
        assertEquals("No Internet Connection! Connect & Retry", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, s.retryButton.getVisibility());
        // While offline, no activity is started.
        assertNull(shadowOf(s).getNextStartedActivity());
    }

    @Test
    public void failedFetchShowsRetryThatFetchesAgain() throws Exception {
        // Stopping the server makes the first fetch fail.
        server.stop(0);
        SplashActivity s = splash();
        waitFor(() -> s.retryButton.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, s.loadingIndicator.getVisibility());
        // The server is restarted on the same port and data folder before retry, so the second
        // fetch succeeds.
        server = ApiServer.start(apiPort(), data);
        s.retryButton.performClick();
        assertEquals(View.GONE, s.retryButton.getVisibility());
        assertEquals(View.VISIBLE, s.loadingIndicator.getVisibility());
        // The served channels.json is expected to hold 5 channels.
        assertEquals(5, opened(s).size());
    }

    @Test
    public void elementMissingKeyShowsRetryThatFetchesAgain() throws Exception {
        // The original bytes are kept so they can be restored before retry.
        byte[] json = Files.readAllBytes(data.resolve("channels.json"));
        // The second element lacks three keys, so the fetch fails even though the first element is
        // complete. No partial list reaches the main activity.
        write("channels.json", "[{\"ch_id\":\"1\",\"ch_name\":\"A\",\"img_url\":\"a\",\"ch_url\":\"u\"},{\"ch_id\":\"2\"}]");
        SplashActivity s = splash();
        waitFor(() -> s.retryButton.getVisibility() == View.VISIBLE);
        assertNull(shadowOf(s).getNextStartedActivity());
        assertFalse(s.isFinishing());
        // Restoring the file makes the retried fetch succeed with the full list.
        write("channels.json", new String(json));
        s.retryButton.performClick();
        assertEquals("Sky News", opened(s).get(0).channelName);
        assertEquals(5, s.channels.size());
    }
}
