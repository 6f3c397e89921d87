// Stand-in for ExoPlayer DefaultTrackSelector (plain)
package d.e.b.a.f1;

public class d_2 {
}
