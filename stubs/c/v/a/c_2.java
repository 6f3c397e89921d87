// Stand-in for SupportSQLiteOpenHelper (SQLite support) with its Configuration, Factory and Callback.
package c.v.a;

import android.content.Context;

public interface c_2 {
    void a(boolean writeAheadLogging);

    c.v.a.b_2 b();

    final class b_2 {
        public final Context a;
        public final String b;
        public final Callback c;

        public b_2(Context context, String name, Callback callback) {
            a = context;
            b = name;
            c = callback;
        }
    }

    interface Factory {
        c_2 a(b_2 configuration);
    }

    /**
     * Unlike the library's Callback, this one has no configure, downgrade or corruption hooks, and
     * its open hook is abstract.
     */
    abstract class Callback {
        public final int a;

        public Callback(int version) {
            a = version;
        }

        public abstract void d(c.v.a.b_2 db);

        public abstract void e(c.v.a.b_2 db);

        public abstract void f(c.v.a.b_2 db, int oldVersion, int newVersion);
    }
}
