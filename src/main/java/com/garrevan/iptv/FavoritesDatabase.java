/*
 * Builds and caches one favorites database for the whole process. getInstance resolves a journal
 * mode and builds a configuration for a store named "fav_db". It then creates the generated
 * FavoritesDatabase_Impl by reflection, attaches an open helper and copies configuration values
 * onto it before storing it in the static instance. The method is synchronized on the class, so
 * concurrent first calls build it once. Callers then reach rows through favoriteDao, which the
 * subclass implements.
 */
package com.garrevan.iptv;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import app.favorites.FavoriteDataAccess;
import app.favorites.FavoritesOpenCallback;

import c.t.f_2;
import c.t.g_2;
import c.t.h;
import c.t.i;
import c.t.k;
import c.v.a.f.d_2;

import java.util.concurrent.Executor;

public abstract class FavoritesDatabase extends h {
    /**
     * Null until the first getInstance call completes; if construction throws, it stays null and
     * the next call starts over.
     */
    public static FavoritesDatabase instance;

    //Retrieve database ;
    public static synchronized FavoritesDatabase getInstance(Context context) {
        // Built once; later calls ignore their context argument and return the cached object.
        if (instance == null) {
            // The application context is kept so the long-lived singleton does not hold on to a
            // caller's activity.
            Context applicationContext = context.getApplicationContext();
            h.c_2 migrations = new h.c_2();
            h.b_2 writeAheadLogging = h.b_2.WRITE_AHEAD_LOGGING;
            // Checked before the configuration and implementation are created, so a null
            // application context fails early.
            if (applicationContext == null) {
                throw new IllegalArgumentException("Cannot provide null context for the database.");
            }
            Executor executor = c.c.a.a.a.d;
            d_2 openHelperFactory = new d_2();
            // Automatic journal mode: write-ahead logging unless the device is low on RAM
            ActivityManager activityManager;
            // The journal mode also falls back to TRUNCATE when the ActivityManager service is
            // unavailable; below KitKat the low-RAM test is skipped and write-ahead logging is
            // chosen.
            c.t.a config = new c.t.a(applicationContext, "fav_db", openHelperFactory, migrations, null, false,
                    (activityManager = (ActivityManager) applicationContext.getSystemService(Context.ACTIVITY_SERVICE)) != null
                    && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? !activityManager.isLowRamDevice() : true) ? writeAheadLogging : h.b_2.TRUNCATE,
                    executor, executor, false, true, false, null, null, null);
            String packageName = FavoritesDatabase.class.getPackage().getName();
            String canonicalName = FavoritesDatabase.class.getCanonicalName();
            // Starts true and is cleared below when the configuration's journal mode is not
            // write-ahead logging.
            boolean wal = true;
            // Example: package "com.garrevan.iptv" and canonical name
            // "com.garrevan.iptv.FavoritesDatabase" give "FavoritesDatabase_Impl". Dots in nested
            // names become underscores.
            String implName = (!packageName.isEmpty() ? canonicalName.substring(packageName.length() + 1) : canonicalName).replace('.', '_') + "_Impl";
            Object implInstance;
            try {
                // Loads the implementation by its full name (the bare name in the default package)
                // and calls its no-argument constructor; each reflective failure is rethrown as a
                // RuntimeException naming the class.
                implInstance = Class.forName(packageName.isEmpty() ? implName : packageName + "." + implName).newInstance();
            } catch (ClassNotFoundException e) {
                throw new RuntimeException("cannot find implementation for "
                        + FavoritesDatabase.class.getCanonicalName() + ". " + implName + " does not exist");
            } catch (IllegalAccessException e) {
                throw new RuntimeException("Cannot access the constructor"
                        + FavoritesDatabase.class.getCanonicalName());
            } catch (InstantiationException e) {
                throw new RuntimeException("Failed to create an instance of "
                        + FavoritesDatabase.class.getCanonicalName());
            }
            FavoritesDatabase_Impl database = (FavoritesDatabase_Impl) implInstance;
            // The helper callback combines the configuration with a FavoritesOpenCallback bound to
            // this database and the number 1, plus two fixed strings.
            i openHelperCallback = new i(config, new FavoritesOpenCallback(database, 1), "e6487e461ef575beb79dac8df25caf6d",
                    "6a092f9db373c821a62a940653624384");
            Context configContext = config.b;
            String configName = config.c;
            if (configContext == null) {
                throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
            }
            c.v.a.c_2.b_2 helperConfiguration = new c.v.a.c_2.b_2(configContext, configName, openHelperCallback);
            // The open helper is built from the configuration's a field using the context, name
            // and callback, and the database keeps it in c_4.
            c.v.a.c_2 openHelper = config.a.a(helperConfiguration);
            database.c_4 = openHelper;
            if (openHelper instanceof k) {
                ((k) openHelper).f = config;
            }
            // When the TRUNCATE fallback was chosen above, wal ends false and both the helper and
            // the database's f field get that value.
            if (config.g != writeAheadLogging) {
                wal = false;
            }
            database.c_4.a(wal);
            database.g = config.e;
            database.b = config.h;
            database.e = config.f;
            database.f = wal;
            if (config.j) {
                f_2 invalidationTracker = database.d_4;
                new g_2(config.b, config.c, invalidationTracker, invalidationTracker.d_4.b);
            }
            // Assigned only after every setup step above has run without throwing.
            instance = database;
        }
        return instance;
    }
    /**
     * Implemented by FavoritesDatabase_Impl, the class loaded by reflection in getInstance.
     */
    public abstract FavoriteDataAccess favoriteDao();

}
