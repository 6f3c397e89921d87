// Stand-in for SharedSQLiteStatement (Room runtime): one cached compiled statement, new ones while it is in use.
package c.t;

import c.v.a.f.f_2;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class l {
    public final AtomicBoolean a = new AtomicBoolean();
    public f_2 c;
    private final h database;

    public l(h database) {
        this.database = database;
    }

    public abstract String b();

    public f_2 a() {
        database.a();
        if (!a.compareAndSet(false, true)) {
            return compile();
        }
        if (c == null) {
            c = compile();
        }
        return c;
    }

    public void c(f_2 statement) {
        if (statement == c) {
            a.set(false);
        }
    }

    private f_2 compile() {
        return new f_2(((c.v.a.f.a) database.c_4.b()).b.compileStatement(b()));
    }
}
