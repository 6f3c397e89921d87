// Stand-in for the ads SDK's initialization status.
package d.e.b.b.g.a;

public class co2 {
    public co2(bo2 manager) {
    }
}
