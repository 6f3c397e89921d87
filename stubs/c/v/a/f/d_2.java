// Stand-in for FrameworkSQLiteOpenHelperFactory (SQLite support): open helpers on SQLiteOpenHelper.
package c.v.a.f;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import c.v.a.c_2;

public class d_2 implements c_2.Factory {
    public c_2 a(c_2.b_2 configuration) {
        return new Helper(configuration);
    }

    static class Helper extends SQLiteOpenHelper implements c_2 {
        private final Callback callback;
        private a wrapper;

        Helper(b_2 configuration) {
            // No database error handler is passed, whereas the library's helper passes one that
            // calls the callback's corruption hook.
            super(configuration.a, configuration.b, null, configuration.c.a);
            callback = configuration.c;
        }

        public void a(boolean writeAheadLogging) {
            setWriteAheadLoggingEnabled(writeAheadLogging);
        }

        public synchronized c.v.a.b_2 b() {
            return wrap(getWritableDatabase());
        }

        private a wrap(SQLiteDatabase db) {
            if (wrapper == null || wrapper.b != db) {
                wrapper = new a(db);
            }
            return wrapper;
        }

        public void onCreate(SQLiteDatabase db) {
            callback.d(wrap(db));
        }

        public void onOpen(SQLiteDatabase db) {
            callback.e(wrap(db));
        }

        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            callback.f(wrap(db), oldVersion, newVersion);
        }
    }
}
