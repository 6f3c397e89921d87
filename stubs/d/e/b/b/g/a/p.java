// Stand-in for an ads SDK flag with its default value.
package d.e.b.b.g.a;

public class p<T> {
    public final T a;

    public p(T a) {
        this.a = a;
    }
}
