package app.favorites;

import android.database.Cursor;

import c.t.i;
import c.t.n.c_2;
import c.v.a.b_2;
import c.v.a.f.a;

import com.garrevan.iptv.FavoritesDatabase_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class FavoritesOpenCallback extends i.a {
    public final FavoritesDatabase_Impl database;

    public FavoritesOpenCallback(FavoritesDatabase_Impl db, int version) {
        super(version);
        database = db;
    }

    /**
     * IF NOT EXISTS makes both CREATEs no-ops on an existing database, and INSERT OR REPLACE
     * overwrites the single master row rather than adding another.
     */
    @Override
    public void a(b_2 db) {
        ((a) db).b.execSQL("CREATE TABLE IF NOT EXISTS `Favorites` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `favoriteId` TEXT, `favoriteName` TEXT, `favoriteLogo` TEXT)");
        ((a) db).b.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        ((a) db).b.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e6487e461ef575beb79dac8df25caf6d')");
    }

    /**
     * The result is valid only when the expected and found table descriptions are equal.
     */
    @Override
    public i.b_2 b(b_2 db) {
        // Expected columns: id is INTEGER, not null and primary key position 1, while the three
        // TEXT columns are nullable and outside the key. This must stay in step with the CREATE in
        // a(), or b() reports a mismatch against the table a() made.
        final HashMap<String, c_2.a> columnsFavorites = new HashMap<>(4);
        columnsFavorites.put("id", new c_2.a("id", "INTEGER", true, 1, null, 1));
        columnsFavorites.put("favoriteId", new c_2.a("favoriteId", "TEXT", false, 0, null, 1));
        columnsFavorites.put("favoriteName", new c_2.a("favoriteName", "TEXT", false, 0, null, 1));
        columnsFavorites.put("favoriteLogo", new c_2.a("favoriteLogo", "TEXT", false, 0, null, 1));
        // No foreign keys or indices are expected, so both sets are empty.
        final HashSet<c_2.b_2> foreignKeysFavorites = new HashSet<>(0);
        final HashSet<c_2.d_2> indicesFavorites = new HashSet<>(0);
        final c_2 infoFavorites = new c_2("Favorites", columnsFavorites, foreignKeysFavorites, indicesFavorites);
        final a frameworkDb = (a) db;

        // columns of the existing table
        final HashMap<String, c_2.a> existingColumns = new HashMap<>();
        final Cursor columnsCursor = frameworkDb.n(new c.v.a.a("PRAGMA table_info(`Favorites`)"));
        try {
            // If the result has no columns, nothing is read and existingColumns stays empty.
            if (columnsCursor.getColumnCount() > 0) {
                final int nameIndex = columnsCursor.getColumnIndex("name");
                final int typeIndex = columnsCursor.getColumnIndex("type");
                final int notNullIndex = columnsCursor.getColumnIndex("notnull");
                final int primaryKeyIndex = columnsCursor.getColumnIndex("pk");
                final int defaultValueIndex = columnsCursor.getColumnIndex("dflt_value");
                while (columnsCursor.moveToNext()) {
                    final String name = columnsCursor.getString(nameIndex);
                    final String type = columnsCursor.getString(typeIndex);
                    // notnull comes back as 0 or 1; any nonzero value counts as not null.
                    final boolean notNull = columnsCursor.getInt(notNullIndex) != 0;
                    // pk is the column's 1-based position in the primary key, or 0 when the column
                    // is not part of it; for id, it is 1.
                    final int primaryKeyPosition = columnsCursor.getInt(primaryKeyIndex);
                    final String defaultValue = columnsCursor.getString(defaultValueIndex);
                    existingColumns.put(name, new c_2.a(name, type, notNull, primaryKeyPosition, defaultValue, 2));
                }
            }
        } finally {
            columnsCursor.close();
        }

        // foreign keys of the existing table
        final HashSet<c_2.b_2> existingForeignKeys = new HashSet<>();
        final Cursor foreignKeysCursor = frameworkDb.n(new c.v.a.a("PRAGMA foreign_key_list(`Favorites`)"));
        try {
            final int idIndex = foreignKeysCursor.getColumnIndex("id");
            final int seqIndex = foreignKeysCursor.getColumnIndex("seq");
            final int tableIndex = foreignKeysCursor.getColumnIndex("table");
            final int onDeleteIndex = foreignKeysCursor.getColumnIndex("on_delete");
            final int onUpdateIndex = foreignKeysCursor.getColumnIndex("on_update");
            final List<c_2.c_3> mappings = c_2.a(foreignKeysCursor);
            final int count = foreignKeysCursor.getCount();
            for (int position = 0; position < count; position++) {
                foreignKeysCursor.moveToPosition(position);
                // Only the seq 0 row builds a key, and the key's column pairs come from mappings.
                // A two-column key with id 0 has rows with seq 0 and 1, but yields one entry.
                if (foreignKeysCursor.getInt(seqIndex) != 0) {
                    continue;
                }
                final int id = foreignKeysCursor.getInt(idIndex);
                final ArrayList<String> fromColumns = new ArrayList<>();
                final ArrayList<String> toColumns = new ArrayList<>();
                // Entries of mappings whose b equals this key's id are appended in list order to
                // fromColumns and toColumns.
                for (c_2.c_3 mapping : mappings) {
                    if (mapping.b == id) {
                        fromColumns.add(mapping.d);
                        toColumns.add(mapping.e);
                    }
                }
                existingForeignKeys.add(new c_2.b_2(foreignKeysCursor.getString(tableIndex), foreignKeysCursor.getString(onDeleteIndex),
                        foreignKeysCursor.getString(onUpdateIndex), fromColumns, toColumns));
            }
        } finally {
            foreignKeysCursor.close();
        }

        // indices of the existing table, null when they cannot be read
        HashSet<c_2.d_2> existingIndices;
        final Cursor indicesCursor = frameworkDb.n(new c.v.a.a("PRAGMA index_list(`Favorites`)"));
        try {
            final int nameIndex = indicesCursor.getColumnIndex("name");
            final int originIndex = indicesCursor.getColumnIndex("origin");
            final int uniqueIndex = indicesCursor.getColumnIndex("unique");
            // If any of the three columns is absent, getColumnIndex gives -1 and the indices are
            // recorded as null.
            if (nameIndex != -1 && originIndex != -1 && uniqueIndex != -1) {
                existingIndices = new HashSet<>();
                while (indicesCursor.moveToNext()) {
                    // Only indices with origin "c", made by CREATE INDEX, are kept; "u" and "pk"
                    // indices come from UNIQUE and PRIMARY KEY constraints.
                    if (!"c".equals(indicesCursor.getString(originIndex))) {
                        continue;
                    }
                    // The unique column is 1 for a unique index.
                    final c_2.d_2 index = c_2.b(frameworkDb, indicesCursor.getString(nameIndex),
                            indicesCursor.getInt(uniqueIndex) == 1);
                    // If the details of any one index come back null, the whole set becomes null
                    // and the loop stops.
                    if (index == null) {
                        existingIndices = null;
                        break;
                    }
                    existingIndices.add(index);
                }
            } else {
                existingIndices = null;
            }
        } finally {
            indicesCursor.close();
        }

        // Built from what was read; existingIndices may be null here.
        final c_2 existingFavorites = new c_2("Favorites", existingColumns, existingForeignKeys, existingIndices);
        if (!infoFavorites.equals(existingFavorites)) {
            // The message includes the string form of both descriptions, so the differing part can
            // be seen.
            return new i.b_2(false, "Favorites(com.garrevan.iptv.Favorites).\n Expected:\n" + infoFavorites + "\n Found:\n" + existingFavorites);
        }
        return new i.b_2(true, null);
    }
}
