// Stand-in for ExoPlayer TrackSelectionArray (plain)
package d.e.b.a.f1;

public class k {
}
