// Stand-in for ExoPlayer BasePlayer and its ListenerHolder
package d.e.b.a;

public abstract class p implements n0 {
    public static final class a {
        public final n0.a listener;

        public a(n0.a listener) { this.listener = listener; }
    }
}
