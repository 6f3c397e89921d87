// Stand-in for ExoPlayer DefaultLoadErrorHandlingPolicy (plain)
package d.e.b.a.h1;

public class p {
}
