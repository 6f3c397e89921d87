/*
 * Queries the Favorites table. A lookup by favoriteId maps the first matching row into a
 * FavoriteChannel. Insertion and deletion adapters are built once in the constructor with their
 * SQL and bindings. The database field is public and is also read directly by FavoritesLoadTask to
 * list all favorites. In the insert, an id of 0 is turned into NULL, so new rows get a generated
 * key.
 */
package app.favorites;

import android.database.Cursor;

import b.a.b.b.a;

import c.t.b_2;
import c.t.c_2;
import c.t.h;
import c.t.j;
import c.v.a.f.f_2;

public final class FavoriteDao_Impl implements FavoriteDataAccess {
    public final h database;
    public final c_2<FavoriteChannel> insertionAdapter;
    public final b_2<FavoriteChannel> deletionAdapter;

    /**
     * Returns null when no row matches; if several rows match, only the first cursor row is read.
     */
    public FavoriteChannel findByFavoriteId(String favoriteId) {
        final j statement = j.o("SELECT * FROM `Favorites` WHERE `favoriteId` =?", 1);
        // A null favoriteId is bound as SQL NULL, and `= NULL` matches no row in SQL, so the
        // result is then null.
        if (favoriteId == null) {
            statement.p(1);
        } else {
            statement.q(1, favoriteId);
        }
        database.b();
        FavoriteChannel result = null;
        final Cursor cursor = c.t.n.b_2.a(database, statement, false, null);
        try {
            // Column positions are looked up by name once, before any row is read.
            final int idIndex = a.a0(cursor, "id");
            final int favoriteIdIndex = a.a0(cursor, "favoriteId");
            final int favoriteNameIndex = a.a0(cursor, "favoriteName");
            final int favoriteLogoIndex = a.a0(cursor, "favoriteLogo");
            if (cursor.moveToFirst()) {
                result = new FavoriteChannel();
                result.id = cursor.getInt(idIndex);
                result.favoriteId = cursor.getString(favoriteIdIndex);
                result.favoriteName = cursor.getString(favoriteNameIndex);
                result.favoriteLogo = cursor.getString(favoriteLogoIndex);
            }
        } finally {
            // Runs whether or not reading the row throws.
            cursor.close();
            statement.t();
        }
        return result;
    }

    public FavoriteDao_Impl(h database) {
        this.database = database;
        insertionAdapter = new c_2(database) {
            // binds id, favoriteId, favoriteName and favoriteLogo
            @Override
            public void d(f_2 statement, Object entity) {
                FavoriteChannel channel = (FavoriteChannel) entity;
                // An id of 0 is bound as 0, and nullif(?, 0) in the INSERT turns it into NULL, so
                // SQLite assigns the next AUTOINCREMENT key. For example, a new FavoriteChannel
                // whose id is left at the default 0 gets a generated id.
                long id = channel.id;
                statement.b.bindLong(1, id);
                String favoriteId = channel.favoriteId;
                // A null string is stored as SQL NULL through bindNull rather than bindString.
                if (favoriteId == null) {
                    statement.b.bindNull(2);
                } else {
                    statement.b.bindString(2, favoriteId);
                }
                String favoriteName = channel.favoriteName;
                if (favoriteName == null) {
                    statement.b.bindNull(3);
                } else {
                    statement.b.bindString(3, favoriteName);
                }
                String favoriteLogo = channel.favoriteLogo;
                if (favoriteLogo == null) {
                    statement.b.bindNull(4);
                } else {
                    statement.b.bindString(4, favoriteLogo);
                }
            }

            @Override
            public String b() {
                // The column order here matches the bind positions 1 to 4 above. OR ABORT makes a
                // row with an existing id fail instead of replacing that row.
                return "INSERT OR ABORT INTO `Favorites` (`id`,`favoriteId`,`favoriteName`,`favoriteLogo`) VALUES (nullif(?, 0),?,?,?)";
            }
        };
        // The WHERE clause matches on id only, so no other field of the entity affects which row
        // is deleted.
        deletionAdapter = new b_2<FavoriteChannel>(database) {
            @Override
            public String b() {
                return "DELETE FROM `Favorites` WHERE `id` = ?";
            }
        };
    }
}
