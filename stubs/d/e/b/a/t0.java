// Stand-in for ExoPlayer SimpleExoPlayer: plain player, opens the source's address and reports states
package d.e.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import d.e.b.a.d1.t;
import d.e.b.a.f1.d_2;
import d.e.b.a.h1.e_2;
import d.e.b.a.v0.a.a_2;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

public class t0 extends p {
    public static class Impl {
        public x s;
        public final CopyOnWriteArrayList<p.a> h = new CopyOnWriteArrayList<>();
    }

    public final Impl c = new Impl();
    public t A;
    private final Handler handler;
    private boolean playWhenReady, released;
    private int state = 1, loads;

    public t0(Context context, w renderers, d_2 selector, u loadControl, Object drm, e_2 meter, a_2 analytics, Looper looper) {
        handler = new Handler(looper);
    }

    public void g(t source, boolean resetPosition, boolean resetState) {
        A = source;
        c.s = null;
        state = 2;
        int load = ++loads;
        handler.post(() -> {
            if (!released && load == loads) tell();
        });
        // Unlike ExoPlayer, nothing is buffered or rendered: the source is only opened and closed,
        // so READY (3) just means the address answered, and a failure goes back to IDLE (1).
        new Thread(() -> {
            x error = null;
            try {
                source.open();
            } catch (IOException e) {
                error = new x(0, e);
            }
            x failure = error;
            handler.post(() -> {
                if (released || load != loads) return;
                state = failure == null ? 3 : 1;
                c.s = failure;
                tell();
                if (failure != null) for (p.a holder : c.h) holder.listener.n(failure);
            });
        }).start();
    }

    public void l0(boolean play) {
        if (play == playWhenReady) return;
        playWhenReady = play;
        tell();
    }

    public boolean getPlayWhenReady() { return playWhenReady; }
    public int j0() { return state; }

    public void addListener(n0.a listener) { c.h.addIfAbsent(new p.a(listener)); }

    public void o() {
        if (Looper.myLooper() != handler.getLooper()) throw new IllegalStateException("Wrong thread");
    }

    public void h() {
        released = true;
        state = 1;
        c.h.clear();
    }

    private void tell() {
        for (p.a holder : c.h) holder.listener.f(playWhenReady, state);
    }
}
