// Stand-in for DatabaseConfiguration (Room runtime).
package c.t;

import android.content.Context;

import java.io.File;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

public class a {
    public final c.v.a.c_2.Factory a;
    public final Context b;
    public final String c;
    public final List<Object> e;
    public final boolean f;
    public final h.b_2 g;
    public final Executor h;
    public final boolean j;

    public a(Context context, String name, c.v.a.c_2.Factory factory, h.c_2 migrations, List<Object> callbacks,
            boolean allowMainThreadQueries, h.b_2 journalMode, Executor queryExecutor, Executor transactionExecutor,
            boolean multiInstanceInvalidation, boolean requireMigration, boolean allowDestructiveMigrationOnDowngrade,
            Set<Integer> migrationNotRequiredFrom, String copyFromAssetPath, File copyFromFile) {
        // Migrations, the transaction executor, the migration flags and the copy sources are
        // dropped here, while Room's DatabaseConfiguration keeps them all.
        a = factory;
        b = context;
        c = name;
        e = callbacks;
        f = allowMainThreadQueries;
        g = journalMode;
        h = queryExecutor;
        j = multiInstanceInvalidation;
    }
}
