// Stand-in for ExoPlayer TrackGroupArray (plain)
package d.e.b.a.d1;

public class d0 {
}
