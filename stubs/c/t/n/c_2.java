// Stand-in for TableInfo (Room runtime): a table's columns, foreign keys and indices.
package c.t.n;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public record c_2(String name, Map<String, c_2.a> columns, Set<c_2.b_2> foreignKeys, Set<c_2.d_2> indices) {
    public static List<c_3> a(Cursor cursor) {
        int id = cursor.getColumnIndex("id");
        int from = cursor.getColumnIndex("from");
        int to = cursor.getColumnIndex("to");
        // Mappings keep the cursor's order, whereas Room's TableInfo sorts them by id and
        // sequence.
        List<c_3> mappings = new ArrayList<>();
        while (cursor.moveToNext()) {
            mappings.add(new c_3(cursor.getInt(id), cursor.getString(from), cursor.getString(to)));
        }
        return mappings;
    }

    public static d_2 b(c.v.a.f.a db, String name, boolean unique) {
        try (Cursor cursor = db.b.rawQuery("PRAGMA index_info(`" + name + "`)", null)) {
            List<String> columns = new ArrayList<>();
            while (cursor.moveToNext()) {
                columns.add(cursor.getString(cursor.getColumnIndex("name")));
            }
            return columns.isEmpty() ? null : new d_2(name, unique, columns);
        }
    }

    public static class a {
        final String name;
        final String type;
        final boolean notNull;
        final int primaryKeyPosition;
        final String defaultValue;

        public a(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
            this.name = name;
            this.type = type;
            this.notNull = notNull;
            this.primaryKeyPosition = primaryKeyPosition;
            this.defaultValue = defaultValue;
        }

        // SQLite's column affinity of a declared type.
        String affinity() {
            String t = type == null ? "" : type.toUpperCase(Locale.US);
            if (t.contains("INT")) return "INTEGER";
            if (t.contains("CHAR") || t.contains("CLOB") || t.contains("TEXT")) return "TEXT";
            if (t.isEmpty() || t.contains("BLOB")) return "BLOB";
            if (t.contains("REAL") || t.contains("FLOA") || t.contains("DOUB")) return "REAL";
            return "NUMERIC";
        }

        public boolean equals(Object o) {
            // Default values always have to match here. Room's TableInfo uses createdFrom, which
            // this constructor ignores, to skip that check in some cases.
            return o instanceof a c && name.equals(c.name) && affinity().equals(c.affinity()) && notNull == c.notNull
                    && primaryKeyPosition == c.primaryKeyPosition && Objects.equals(defaultValue, c.defaultValue);
        }

        public int hashCode() {
            return Objects.hash(name, affinity(), notNull, primaryKeyPosition);
        }

        public String toString() {
            return "Column{" + name + " " + type + (notNull ? " NOT NULL" : "") + ", pk=" + primaryKeyPosition
                    + ", default=" + defaultValue + "}";
        }
    }

    public record b_2(String table, String onDelete, String onUpdate, List<String> columns,
            List<String> referenceColumns) {
    }

    public static class c_3 {
        public final int b;
        public final String d;
        public final String e;

        c_3(int id, String from, String to) {
            b = id;
            d = from;
            e = to;
        }
    }

    /**
     * Record equality compares index names exactly, whereas Room's TableInfo treats two names
     * starting with "index_" as equal.
     */
    public record d_2(String name, boolean unique, List<String> columns) {
    }
}
