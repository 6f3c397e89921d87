// Stand-in for DBUtil (Room runtime): runs a query on the database.
package c.t.n;

import android.database.Cursor;
import android.os.CancellationSignal;

import c.t.h;

public class b_2 {
    public static Cursor a(h database, c.v.a.e query, boolean maybeCopy, CancellationSignal signal) {
        return ((c.v.a.f.a) database.c_4.b()).n(query);
    }
}
