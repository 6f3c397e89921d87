// Stand-in for ExoPlayer Player and Player.EventListener (default no-ops, as in m0)
package d.e.b.a;

import d.e.b.a.d1.d0;
import d.e.b.a.f1.k;

public interface n0 {
    void l0(boolean playWhenReady);

    boolean getPlayWhenReady();

    int j0();

    void addListener(a listener);

    interface a {
        default void C(boolean isLoading) {}
        default void c() {}
        default void e(int repeatMode) {}
        default void f(boolean playWhenReady, int playbackState) {}
        default void g(boolean shuffleModeEnabled) {}
        default void h(int reason) {}
        default void l(u0 timeline, Object manifest, int reason) {}
        default void m(int playbackSuppressionReason) {}
        default void n(x error) {}
        default void u(d0 trackGroups, k trackSelections) {}
        default void x(boolean isPlaying) {}
        default void z(k0 playbackParameters) {}
    }
}
