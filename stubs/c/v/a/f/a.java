// Stand-in for FrameworkSQLiteDatabase (SQLite support): wraps android.database.sqlite.SQLiteDatabase.
package c.v.a.f;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import c.v.a.b_2;
import c.v.a.e;

public class a implements b_2 {
    public final SQLiteDatabase b;

    public a(SQLiteDatabase db) {
        b = db;
    }

    public Cursor n(e query) {
        return b.rawQueryWithFactory((db, driver, table, program) -> {
            // Binds the framework program directly; the library wraps it.
            query.b(program);
            return new SQLiteCursor(driver, table, program);
        }, query.a(), null, null);
    }
}
