// Stand-in for EntityInsertionAdapter (Room runtime).
package c.t;

import c.v.a.f.f_2;

public abstract class c_2<T> extends l {
    public c_2(h database) {
        super(database);
    }

    public abstract void d(f_2 statement, T entity);
}
