// Stand-in for SimpleSQLiteQuery (SQLite support): SQL without arguments.
package c.v.a;

import android.database.sqlite.SQLiteProgram;

public class a implements e {
    private final String sql;

    public a(String sql) {
        this.sql = sql;
    }

    public String a() {
        return sql;
    }

    public void b(SQLiteProgram program) {
    }
}
