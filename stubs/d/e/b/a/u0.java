// Stand-in for ExoPlayer Timeline (plain)
package d.e.b.a;

public class u0 {
}
