// Stand-in for the ads SDK's ad request and its builder (no options are used).
package d.e.b.b.a;

public class e_2 {
    public e_2(a builder, Object unused) {
    }

    public static class a {
    }
}
