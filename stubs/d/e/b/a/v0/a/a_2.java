// Stand-in for ExoPlayer AnalyticsCollector.Factory (plain)
package d.e.b.a.v0.a;

public class a_2 {
}
