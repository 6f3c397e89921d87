// Stand-in for ExoPlayer DefaultLoadControl (plain)
package d.e.b.a;

public class u {
}
