// Stand-in for ExoPlayer PlaybackParameters (plain)
package d.e.b.a;

public class k0 {
}
