// Stand-in for ExoPlayer PlayerView: shows/hides exo_main_ctl; exo_play toggles play/pause
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import d.e.b.a.n0;

public class PlayerView extends FrameLayout {
    private n0 player;
    private View controls, playButton;
    private final Runnable hideControls = () -> controls.setVisibility(GONE);
    private final n0.a listener = new n0.a() {
        @Override
        public void f(boolean playWhenReady, int playbackState) {
            playButton.setSelected(playWhenReady);
        }
    };

    public PlayerView(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        controls = findViewById(id("exo_main_ctl"));
        playButton = findViewById(id("exo_play"));
        controls.setVisibility(GONE);
        playButton.setOnClickListener(v -> {
            if (player != null) player.l0(!player.getPlayWhenReady());
            n();
        });
    }

    private int id(String name) {
        return getResources().getIdentifier(name, "id", getContext().getPackageName());
    }

    /**
     * Unlike ExoPlayer's PlayerView, which accepts null to detach and unregisters from the
     * previous player, this stub adds its listener to every player passed in and fails on null.
     */
    public void setPlayer(n0 player) {
        this.player = player;
        player.addListener(listener);
        listener.f(player.getPlayWhenReady(), player.j0());
    }

    public void n() {
        controls.setVisibility(VISIBLE);
        removeCallbacks(hideControls);
        postDelayed(hideControls, 5000);
    }

    public boolean i() {
        return controls.getVisibility() == VISIBLE;
    }
}
