// Stand-in for RoomDatabase (Room runtime): the open helper, thread checks and transactions.
package c.t;

import android.os.Looper;

import java.util.List;
import java.util.concurrent.Executor;

public abstract class h {
    public Executor b;
    public c.v.a.c_2 c_4;
    public f_2 d_4 = new f_2(this);
    public boolean e;
    public boolean f;
    public List<Object> g;

    public void a() {
        if (!e && Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access the database on the main thread");
        }
    }

    public void b() {
        a();
    }

    /**
     * Unlike Room, no invalidation refresh follows; this only ends the framework transaction.
     */
    public void d() {
        ((c.v.a.f.a) c_4.b()).b.endTransaction();
    }

    public enum b_2 {
        TRUNCATE, WRITE_AHEAD_LOGGING
    }

    public static class c_2 {
    }
}
