// Stand-in for RoomSQLiteQuery (Room runtime): SQL with string or null arguments.
package c.t;

import android.database.sqlite.SQLiteProgram;

import java.util.Arrays;

public class j implements c.v.a.e {
    private final String sql;
    private final String[] args;

    private j(String sql, int count) {
        this.sql = sql;
        args = new String[count + 1];
    }

    /**
     * Makes a new query on each call, whereas Room's acquire takes one from a shared pool and
     * release returns it there.
     */
    public static j o(String sql, int count) {
        return new j(sql, count);
    }

    public void p(int index) {
        args[index] = null;
    }

    public void q(int index, String value) {
        args[index] = value;
    }

    public void t() {
        Arrays.fill(args, null);
    }

    public String a() {
        return sql;
    }

    public void b(SQLiteProgram program) {
        for (int index = 1; index < args.length; index++) {
            if (args[index] == null) {
                program.bindNull(index);
            } else {
                program.bindString(index, args[index]);
            }
        }
    }
}
