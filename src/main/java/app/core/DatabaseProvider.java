/*
 * Caches one AdDatabase per name in a static map, so calls with the same name return the same
 * object for the life of the process.
 */
package app.core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out one AdDatabase per file name.
 */
public class DatabaseProvider {
    public static final Map<String, AdDatabase> databases = new HashMap<>();

    /**
     * Synchronized so two threads cannot make two databases for one name.
     */
    public static synchronized AdDatabase getDatabase(Context context, String name) {
        AdDatabase database = databases.get(name);
        if (database == null) {
            database = new AdDatabase(context.getApplicationContext(), name);
            databases.put(name, database);
        }
        return database;
    }
}
