/*
 * Shows a loading indicator, fetches the channel list from apiUrl plus app.php?per=true, and once
 * every entry parses starts MainActivity with the list and finishes. fetchChannels checks for a
 * network, then builds a request whose success callback is parseChannels. Its error callback, a
 * parse failure and a missing connection all hide the indicator and show the retry button. Retry
 * calls fetchChannels again, and a failed parse clears channels so a retry doesn't append to
 * leftovers.
 */
package com.garrevan.iptv;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import c.b.k.h;

import com.ornach.nobobutton.NoboButton;
import com.wang.avi.AVLoadingIndicatorView;

import d.b.b.j;
import d.b.b.o;
import d.b.b.w.d_2;
import d.b.b.w.f_2;
import d.b.b.w.g_2;
import app.favorites.Channel;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends h {
    public AVLoadingIndicatorView loadingIndicator;
    public NoboButton retryButton;
    /**
     * Filled only by parseChannels and sent under the channelsList key, the same key
     * PlayerActivity reads its list from.
     */
    public ArrayList<Channel> channels = new ArrayList<>();

    /**
     * Every element needs all four string keys. A missing key throws JSONException, which drops
     * the partial list and leaves the splash with its retry button.
     */
    public final void parseChannels(JSONArray jsonArray) {
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject channelObj = jsonArray.getJSONObject(i);
                Channel channel = new Channel();
                channel.channelId = channelObj.getString("ch_id");
                channel.channelName = channelObj.getString("ch_name");
                channel.channelLogo = channelObj.getString("img_url");
                channel.url = channelObj.getString("ch_url");
                channels.add(channel);
            }
        } catch (JSONException e) {
            channels.clear();
            loadingIndicator.smoothToHide();
            retryButton.setVisibility(View.VISIBLE);
            return;
        }
        // Reached only when every element parsed; finish drops the splash from the back stack.
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        intent.putParcelableArrayListExtra("channelsList", channels);
        startActivity(intent);
        finish();
    }

    public final void fetchChannels() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null ConnectivityManager and the lack of an active network both count as offline.
        NetworkInfo activeNetworkInfo = cm != null ? cm.getActiveNetworkInfo() : null;
        boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
        if (isConnected) {
            String url = getString(R.string.apiUrl) + "app.php?per=true";
            // parseChannels receives the response as a JSONArray.
            o request = new g_2(url, this::parseChannels, error -> {
                loadingIndicator.smoothToHide();
                retryButton.setVisibility(View.VISIBLE);
            });
            // build and start the request queue, then enqueue the request
            d.b.b.w.b_2 network = new d.b.b.w.b_2(new f_2());
            File cacheDir = new File(getCacheDir(), "volley");
            d.b.b.p requestQueue = new d.b.b.p(new d_2(cacheDir), network);
            d.b.b.d_2 cacheDispatcher = requestQueue.i;
            // Any threads already held by the queue get their f flag set and are interrupted. Then
            // one new thread replaces i, and one new thread is created and started for each slot
            // of h.
            if (cacheDispatcher != null) {
                cacheDispatcher.f = true;
                cacheDispatcher.interrupt();
            }
            for (j dispatcher : requestQueue.h) {
                if (dispatcher != null) {
                    dispatcher.f = true;
                    dispatcher.interrupt();
                }
            }
            (requestQueue.i = new d.b.b.d_2(requestQueue.c, requestQueue.d, requestQueue.e, requestQueue.g)).start();
            for (int i = 0; i < requestQueue.h.length; i++) {
                j dispatcher = new j(requestQueue.d, requestQueue.f, requestQueue.e, requestQueue.g);
                requestQueue.h[i] = dispatcher;
                dispatcher.start();
            }
            // The request is linked to the queue, added to requestQueue.b under its lock, and
            // numbered from requestQueue.a. It is then put on requestQueue.d, or on requestQueue.c
            // when request.j is set.
            request.i = requestQueue;
            synchronized (requestQueue.b) {
                requestQueue.b.add(request);
            }
            request.h = requestQueue.a.incrementAndGet();
            request.f("add-to-queue");
            (!request.j ? requestQueue.d : requestQueue.c).add(request);
        } else {
            loadingIndicator.smoothToHide();
            Toast.makeText(this, "No Internet Connection! Connect & Retry", Toast.LENGTH_SHORT).show();
            retryButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        loadingIndicator = findViewById(R.id.avi);
        retryButton = findViewById(R.id.retry);
        // Hiding retry first means a second tap can't start another fetch while one runs.
        retryButton.setOnClickListener(v -> {
            retryButton.setVisibility(View.GONE);
            loadingIndicator.smoothToShow();
            fetchChannels();
        });
        fetchChannels();
    }
}
