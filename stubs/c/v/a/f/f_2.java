// Stand-in for FrameworkSQLiteStatement (SQLite support): a compiled statement.
package c.v.a.f;

import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteStatement;

public class f_2 {
    public final SQLiteProgram b;
    public final SQLiteStatement c;

    public f_2(SQLiteStatement statement) {
        b = statement;
        c = statement;
    }
}
