// Stand-in for ExoPlayer BandwidthMeter
package d.e.b.a.h1;

public interface e_2 {
}
