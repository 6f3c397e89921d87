// Stand-in for InvalidationTracker (Room runtime).
package c.t;

public class f_2 {
    public final h d_4;

    public f_2(h database) {
        d_4 = database;
    }

    public void g(c.v.a.b_2 db) {
        // No table is observed, so there are no triggers to sync.
    }
}
