// Stand-in for ExoPlayer DefaultExtractorsFactory (plain)
package d.e.b.a.z0;

public class e_2 {
}
