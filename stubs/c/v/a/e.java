// Stand-in for SupportSQLiteQuery (SQLite support): a query's SQL and how to bind its arguments.
package c.v.a;

import android.database.sqlite.SQLiteProgram;

public interface e {
    String a();

    void b(SQLiteProgram program);
}
