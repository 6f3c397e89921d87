// Stand-in for the ads SDK's client singletons; the flag reader returns each flag's default.
package d.e.b.b.g.a;

public class ol2 {
    public static final ol2 j = new ol2();
    public final r f = new r();

    public static class r {
        public <T> T a(p<T> flag) {
            return flag.a;
        }
    }
}
