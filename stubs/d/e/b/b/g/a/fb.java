// Stand-in for the ads SDK's adapter creator.
package d.e.b.b.g.a;

public class fb {
}
