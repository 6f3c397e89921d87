/*
 * Plays one channel at a time from the list passed in the starting intent, and lets the user step
 * through that list with on-screen buttons, remote keys or a side list. Every switch only changes
 * channelIndex and starts a StreamLoaderTask. The task asks the server for the stream address in
 * the background, then on the main thread replaces the player, builds a media source from the
 * address and attaches a listener. The player and mediaSource fields are shared by the task, the
 * lifecycle callbacks and releasePlayer, which nulls both so later callbacks skip their player
 * work.
 */
package com.garrevan.iptv;

import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.b.k.h;
import c.s.d.k;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;

import d.e.b.a.d1.m;
import d.e.b.a.d1.t;
import d.e.b.a.f1.d_2;
import d.e.b.a.h1.o;
import d.e.b.a.i1.d0;
import d.e.b.a.i1.e_2;
import d.e.b.a.t0;
import d.e.b.a.u;
import d.e.b.a.w;
import d.e.b.a.x;
import app.favorites.PlayerListener;
import app.favorites.Channel;
import app.favorites.ChannelListAdapter;
import app.recycler.click.ItemClickSupport;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

public class PlayerActivity extends h {
    public boolean wasPlaying;
    public t0 player;
    public t mediaSource;
    public PlayerView playerView;
    public LinearLayout controlsLayout;
    public RecyclerView channelsList;
    public ImageView prevButton, nextButton, playButton;
    public String channelId;
    /**
     * Position in channels of the playing channel. It is -1 only until onCreate finds channelId,
     * and every switch keeps it within 0..size-1.
     */
    public int channelIndex;
    public ArrayList<Channel> channels = new ArrayList<>();
    /**
     * Posted with a 10000 ms delay when the playlist button opens the list, and re-posted by the
     * list's listener, so the list hides 10 s after the latest event. It sets INVISIBLE while the
     * toggles set GONE; both checks test only for VISIBLE, so either state counts as hidden.
     */
    public Runnable hideChannelsRunnable = new Runnable() {
        @Override
        public void run() {
            channelsList.setVisibility(View.INVISIBLE);
        }
    };

    /**
     * Returns true only when error.b is 0 and an m instance appears somewhere in the cause chain,
     * which is walked through getCause() until null. Any other b value returns false without
     * looking at the cause.
     */
    public static boolean isBehindLiveWindow(x error) {
        if (error.b != 0) {
            return false;
        }
        e_2.p(error.b == 0);
        Throwable cause = error.c;
        e_2.l(cause);
        // look for m anywhere in the cause chain
        Throwable current = (IOException) cause;
        while (current != null) {
            if (current instanceof m) {
                return true;
            }
            current = current.getCause();
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        if (player != null) releasePlayer();
        f.a();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        channels = bundle.getParcelableArrayList("channelsList");
        channelId = bundle.getString("channel_id");
        // -1 marks not found. The loop stops at the first channel whose id equals channel_id, so
        // with duplicate ids the earliest entry wins.
        channelIndex = -1;
        for (int i = 0; i < channels.size(); i++) {
            if (channels.get(i).channelId.equals(channelId)) {
                channelIndex = i;
                break;
            }
        }
        // A favorite whose channel the list no longer holds has no stream to load.
        if (channelIndex == -1) {
            Toast.makeText(this, "Please try another link", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        setContentView(R.layout.activity_player);
        playerView = findViewById(R.id.exoplayer_view);
        controlsLayout = findViewById(R.id.exo_main_ctl);
        ImageView backButton = findViewById(R.id.img_back);
        ImageView playlistButton = findViewById(R.id.ch_playlist);
        prevButton = findViewById(R.id.ch_prev);
        nextButton = findViewById(R.id.ch_next);
        playButton = findViewById(R.id.exo_play);

        channelsList = findViewById(R.id.channels_list);
        channelsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        channelsList.setItemAnimator(new k());
        ChannelListAdapter adapter = new ChannelListAdapter(this, channels);
        channelsList.setAdapter(adapter);

        channelsList.h(new RecyclerView.r() {
            @Override
            public void a(RecyclerView recyclerView, int newState) {
                channelsList.removeCallbacks(hideChannelsRunnable);
                channelsList.postDelayed(hideChannelsRunnable, 10000);
            }
        });

        FrameLayout playerHolder = findViewById(R.id.playerholder);
        // A tapped row sets channelIndex straight to its adapter position and loads it, leaving
        // the list open.
        ItemClickSupport.addTo(channelsList).onItemClickListener = (recyclerView, position, v) -> {
            channelIndex = position;
            new StreamLoaderTask().execute();
        };
        playerHolder.setOnClickListener(v -> playerView.n());
        playlistButton.setOnClickListener(v -> {
            if (channelsList.getVisibility() == View.VISIBLE) channelsList.setVisibility(View.GONE);
            else {
                channelsList.setVisibility(View.VISIBLE);
                channelsList.requestFocus();
                // Only the opening path schedules the hide. After closing, a pending runnable just
                // sets an already hidden list invisible.
                channelsList.postDelayed(hideChannelsRunnable, 10000);
            }
        });
        backButton.setOnClickListener(v -> {
            releasePlayer();
            finish();
        });
        prevButton.setOnClickListener(v -> {
            // These bounds checks keep channelIndex in 0..size-1, so the task's
            // channels.get(index) stays in range. For example, with 5 channels at index 4, next
            // shows the toast and the index stays 4. onKeyUp repeats the same checks for the
            // channel keys.
            if (channelIndex > 0) {
                channelIndex--;
                new StreamLoaderTask().execute();
            } else {
                Toast.makeText(PlayerActivity.this, "You are on the first channel", Toast.LENGTH_LONG).show();
            }
        });
        nextButton.setOnClickListener(v -> {
            if (channelIndex == channels.size() - 1) {
                Toast.makeText(PlayerActivity.this, "You are on the last channel", Toast.LENGTH_LONG).show();
            } else {
                channelIndex++;
                new StreamLoaderTask().execute();
            }
        });
        // First load, for the channel found above. player stays null until its onPostExecute, so
        // onStart and onResume skip their player work before then.
        new StreamLoaderTask().execute();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (player != null) {
            // Fullscreen flags are re-applied on each return, but only once a player exists.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);
            player.l0(true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (player != null) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);
            player.l0(true);
        }
    }

    /**
     * Nulling both fields after player.h() makes a second call do nothing, so back, onBackPressed
     * and onDestroy can each call it.
     */
    public final void releasePlayer() {
        if (player != null) {
            player.h();
            player = null;
            mediaSource = null;
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class StreamLoaderTask extends AsyncTask<Void, Void, String> {
        // The channel this load is for, fixed when it starts so a later switch can't mix channels.
        public final int index = channelIndex;

        @Override
        public String doInBackground(Void... voids) {
            URL url;
            HttpURLConnection httpURLConnection = null;
            String playUrl = null;
            try {
                // The channel name has its spaces removed and is URL-encoded as the ch_name value;
                // for example "News One" is sent as NewsOne.
                url = new URL(getString(R.string.apiUrl) + "app.php?ch_name=" + URLEncoder.encode(channels.get(index).channelName.replace(" ", ""), "UTF-8"));
                String authStr = "API_USER:API_PASSWORD";
                String base64Creds = Base64.encodeToString(authStr.getBytes(), Base64.NO_WRAP);
                httpURLConnection = (HttpURLConnection) url.openConnection();
                // No body is written. getInputStream sends the request and reads the reply.
                httpURLConnection.setRequestMethod("POST");
                httpURLConnection.setDoOutput(true);
                httpURLConnection.setRequestProperty("Authorization", "Basic " + base64Creds);
                httpURLConnection.setRequestProperty("User-Agent", "ExampleTV 1.0");
                InputStream in = httpURLConnection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                String inputLine;
                // Each line overwrites playUrl, so only the last line is kept, prefixed with the
                // channel's url. If no line is read, the empty answer counts as a failure.
                while ((inputLine = reader.readLine()) != null) {
                    playUrl = (channels.get(index).url + inputLine);
                }
                if (playUrl == null) throw new IOException("empty answer");
            } catch (IOException e) {
                // Any IOException, including the empty answer thrown above, falls back to
                // problem.mp4 under apiUrl, so the result is never null.
                playUrl = getString(R.string.apiUrl) + "problem.mp4";
            } finally {
                // Runs on success and failure alike.
                if (httpURLConnection != null) httpURLConnection.disconnect();
            }
            return playUrl;
        }

        @Override
        public void onPostExecute(String playUrl) {
            // This runs on the main thread, so views and the player field can be touched here. A
            // load that ends after the player was left builds no new player.
            if (isFinishing() || isDestroyed()) return;
            String title = channels.get(index).channelName;
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);
            // The previous player is passed to h() before the field is overwritten with the new
            // one below.
            if (player != null) {
                player.h();
            }
            u loadControl = new u();
            d_2 trackSelector = new d_2();
            w renderersFactory = new w(PlayerActivity.this);
            Looper looper = d0.B();
            d.e.b.a.v0.a.a_2 analyticsCollectorFactory = new d.e.b.a.v0.a.a_2();
            d.e.b.a.h1.e_2 bandwidthMeter;
            // create the shared bandwidth meter once
            synchronized (b.a.b.b.a.class) {
                if (b.a.b.b.a.B == null) {
                    d.e.b.a.h1.m.a builder = new d.e.b.a.h1.m.a(PlayerActivity.this);
                    b.a.b.b.a.B = new d.e.b.a.h1.m(builder.a, builder.b, builder.c, builder.d_4, builder.e);
                }
                bandwidthMeter = b.a.b.b.a.B;
            }
            player = new t0(PlayerActivity.this, renderersFactory, trackSelector, loadControl, null, bandwidthMeter, analyticsCollectorFactory, looper);
            player.l0(true);

            TextView playerTitle = findViewById(R.id.vid_title);
            playerTitle.setText(title);

            playerView.setPlayer(player);

            Uri uri = Uri.parse(playUrl);
            // The type code picks the source: 0 DASH, 1 SmoothStreaming, 2 HLS and 3 the generic
            // d1.w source. Any other code throws after the new player is already set on the view.
            int type = d0.L(uri);
            String versionName;
            try {
                String packageName = getPackageName();
                PackageInfo info = getPackageManager().getPackageInfo(packageName, 0);
                versionName = info.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                versionName = "?";
            }
            // The versionName is "?" when the package lookup fails. The result reads: ExampleTV
            // 1.0/<versionName> (Linux;Android <release>) ExoPlayerLib/2.10.7.
            String userAgent = "ExampleTV 1.0" + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ") " + "ExoPlayerLib/2.10.7";
            o dataSourceFactory = new o(userAgent);
            switch (type) {
                case 0:
                    mediaSource = new DashMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
                    break;
                case 1:
                    mediaSource = new SsMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
                    break;
                case 2:
                    mediaSource = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
                    break;
                case 3:
                    mediaSource = new d.e.b.a.d1.w(uri, dataSourceFactory, new d.e.b.a.z0.e_2(), new d.e.b.a.h1.p(), null, 1048576, null);
                    break;
                default:
                    throw new IllegalStateException("Unsupported type: " + type);
            }
            // The source is given only after the view holds the new player, and the listener is
            // added after that, once per built player.
            player.g(mediaSource, true, true);
            // attach the playback listener
            PlayerListener playerListener = new PlayerListener(PlayerActivity.this);
            player.o();
            player.c.h.addIfAbsent(new d.e.b.a.p.a(playerListener));
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The direction and center keys fall through to the default handling only when
        // playerView.i() is true. Otherwise they call playerView.n(), move focus to next, prev or
        // play, and consume the key.
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
                if (playerView.i()) return super.onKeyUp(keyCode, event);
                else {
                    playerView.n();
                    nextButton.requestFocus();
                }
                return true;

            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (playerView.i()) return super.onKeyUp(keyCode, event);
                else {
                    playerView.n();
                    prevButton.requestFocus();
                }
                return true;

            case KeyEvent.KEYCODE_DPAD_CENTER:
                if (playerView.i()) return super.onKeyUp(keyCode, event);
                else {
                    playerView.n();
                    playButton.requestFocus();
                }
                return true;

            // Behaves like the next button, and CHANNEL_DOWN like prev, with the same edge toasts.
            case KeyEvent.KEYCODE_CHANNEL_UP:
                if (channelIndex == channels.size() - 1) {
                    Toast.makeText(PlayerActivity.this, "You are on the last channel", Toast.LENGTH_LONG).show();
                } else {
                    channelIndex++;
                    new StreamLoaderTask().execute();
                }
                return true;

            case KeyEvent.KEYCODE_CHANNEL_DOWN:
                if (channelIndex > 0) {
                    channelIndex--;
                    new StreamLoaderTask().execute();
                } else {
                    Toast.makeText(PlayerActivity.this, "You are on the first channel", Toast.LENGTH_LONG).show();
                }
                return true;

            // Unlike the playlist button, opening the list here posts no hide runnable, so the
            // list stays until a list event schedules it or it is closed. Closing calls
            // playerView.n() and focuses the controls.
            case KeyEvent.KEYCODE_MENU:
                if (channelsList.getVisibility() == View.VISIBLE) {
                    channelsList.setVisibility(View.GONE);
                    playerView.n();
                    controlsLayout.requestFocus();
                } else {
                    channelsList.setVisibility(View.VISIBLE);
                    channelsList.requestFocus();
                }
                return true;

            default:
                return super.onKeyUp(keyCode, event);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (wasPlaying && player != null) {
            player.l0(false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Covers exits that skip the back handlers, so the player built by the last load is passed
        // to h().
        releasePlayer();
    }
}
