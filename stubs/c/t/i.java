// Stand-in for RoomOpenHelper (Room runtime): creates, validates and identifies the schema.
package c.t;

import android.database.Cursor;

public class i extends c.v.a.c_2.Callback {
    private final a delegate;
    private final String identityHash;
    private final String legacyHash;

    public i(c.t.a configuration, a delegate, String identityHash, String legacyHash) {
        super(delegate.e);
        this.delegate = delegate;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    public void d(c.v.a.b_2 db) {
        delegate.a(db);
    }

    public void e(c.v.a.b_2 db) {
        b_2 result = delegate.b(db);
        if (!result.a) {
            throw new IllegalStateException("The database schema does not match: " + result.b);
        }
        String found;
        try (Cursor cursor = ((c.v.a.f.a) db).b.rawQuery("SELECT identity_hash FROM room_master_table WHERE id = 42", null)) {
            found = cursor.moveToFirst() ? cursor.getString(0) : null;
        }
        if (!identityHash.equals(found) && !legacyHash.equals(found)) {
            throw new IllegalStateException("The identity hash does not match: expected " + identityHash + ", found " + found);
        }
    }

    public void f(c.v.a.b_2 db, int oldVersion, int newVersion) {
        // Every version change throws here. Room's open helper would first look for a migration
        // path, or drop and recreate the tables when migration is not required.
        throw new IllegalStateException("No migration from version " + oldVersion + " to " + newVersion);
    }

    public abstract static class a {
        public final int e;

        public a(int version) {
            e = version;
        }

        public abstract void a(c.v.a.b_2 db);

        public abstract b_2 b(c.v.a.b_2 db);
    }

    public static class b_2 {
        public final boolean a;
        public final String b;

        public b_2(boolean valid, String message) {
            a = valid;
            b = message;
        }
    }
}
