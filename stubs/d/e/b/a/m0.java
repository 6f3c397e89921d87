// Stand-in for ExoPlayer Player.EventListener's default methods (desugared companion): all no-ops
package d.e.b.a;

import d.e.b.a.d1.d0;
import d.e.b.a.f1.k;

public final class m0 {
    public static void a(n0.a l, boolean isLoading) {}
    public static void i(n0.a l) {}
    public static void d(n0.a l, int repeatMode) {}
    public static void b(n0.a l, boolean shuffleModeEnabled) {}
    public static void g(n0.a l, int reason) {}
    public static void k(n0.a l, u0 timeline, Object manifest, int reason) {}
    public static void h(n0.a l, int playbackSuppressionReason) {}
    public static void l(n0.a l, d0 trackGroups, k trackSelections) {}
    public static void j(n0.a l, boolean isPlaying) {}
    public static void c(n0.a l, k0 playbackParameters) {}
}
