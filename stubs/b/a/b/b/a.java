// Stand-in for merged library statics (Room CursorUtil.getColumnIndexOrThrow, ExoPlayerFactory's bandwidth meter).
package b.a.b.b;

import android.database.Cursor;

public class a {
    public static d.e.b.a.h1.e_2 B;

    public static int a0(Cursor cursor, String name) {
        return cursor.getColumnIndexOrThrow(name);
    }
}
