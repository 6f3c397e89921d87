// Stand-in for SupportSQLiteDatabase (SQLite support); c.v.a.f.a wraps the framework database.
package c.v.a;

public interface b_2 {
}
