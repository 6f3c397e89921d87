// Stand-in for EntityDeletionOrUpdateAdapter (Room runtime).
package c.t;

public abstract class b_2<T> extends l {
    public b_2(h database) {
        super(database);
    }
}
