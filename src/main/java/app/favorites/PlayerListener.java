/*
 * Listens to player events for PlayerActivity, keeping its wasPlaying flag current and reacting to
 * playback errors. Most callbacks just hand off to static methods of m0, passing this listener and
 * the same arguments. f() sets wasPlaying only when play is requested and the state is 3. n()
 * prepares the player again for errors that isBehindLiveWindow accepts, and otherwise shows a
 * toast.
 */
package app.favorites;

import android.widget.Toast;

import com.garrevan.iptv.PlayerActivity;

import d.e.b.a.d1.d0;
import d.e.b.a.f1.k;
import d.e.b.a.k0;
import d.e.b.a.m0;
import d.e.b.a.n0;
import d.e.b.a.t0;
import d.e.b.a.u0;
import d.e.b.a.x;

public class PlayerListener implements n0.a {
    public final PlayerActivity activity;

    public PlayerListener (PlayerActivity activity) { this.activity = activity; }

    @Override public void C(boolean isLoading) { m0.a(this, isLoading); }
    @Override public void c() { m0.i(this); }
    @Override public void e(int repeatMode) { m0.d(this, repeatMode); }

    /**
     * Every other combination clears the flag; for example, playWhenReady true with state 2, or
     * false with state 3, sets wasPlaying to false.
     */
    @Override
    public void f(boolean playWhenReady, int playbackState) {
        // 3: player is ready
        if (playWhenReady && playbackState == 3) {
            activity.wasPlaying = true;
        } else {
            activity.wasPlaying = false;
        }
    }
    @Override public void g(boolean shuffleModeEnabled) { m0.b(this, shuffleModeEnabled); }
    @Override public void h(int reason) { m0.g(this, reason); }
    @Override public void l(u0 timeline, Object manifest, int reason) { m0.k(this, timeline, manifest, reason); }
    @Override public void m(int playbackSuppressionReason) { m0.h(this, playbackSuppressionReason); }

    @Override
    public void n(x error) {
        // Only errors that isBehindLiveWindow accepts are handled in place; all others show a
        // toast and leave the player untouched.
        if (PlayerActivity.isBehindLiveWindow(error)) {
            t0 player = activity.player;
            // prepare the current media source again
            player.o();
            // When player.A is null, nothing runs after the first o() call.
            if (player.A != null) {
                player.o();
                if (player.c.s != null || player.j0() == 1) {
                    player.g(player.A, false, false);
                }
            }
        } else {
            Toast.makeText(activity, "Please try another link", Toast.LENGTH_SHORT).show();
        }
    }
    @Override public void u(d0 trackGroups, k trackSelections) { m0.l(this, trackGroups, trackSelections); }
    @Override public void x(boolean isPlaying) { m0.j(this, isPlaying); }
    @Override public void z(k0 playbackParameters) { m0.c(this, playbackParameters); }
}
