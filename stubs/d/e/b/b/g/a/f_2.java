// Stand-in for the ads SDK's request configuration parcel.
package d.e.b.b.g.a;

public class f_2 {
    public f_2(d.e.b.b.a.p configuration) {
    }
}
