// Stand-in for SQLiteCopyOpenHelper (Room runtime): never made here (no prepackaged database).
package c.t;

public abstract class k implements c.v.a.c_2 {
    public a f;
}
