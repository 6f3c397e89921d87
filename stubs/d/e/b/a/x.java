// Stand-in for ExoPlayer ExoPlaybackException: type (0 = source) and cause
package d.e.b.a;

public class x extends Exception {
    public int b;
    public Throwable c;

    public x(int type, Throwable cause) { super(cause); b = type; c = cause; }
}
