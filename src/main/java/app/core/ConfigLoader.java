package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The store of the downloader's configs: each config's text under its key, in the app's
 * preferences. Opened once at set-up (SdkBootstrap).
 */
public final class ConfigLoader {
    private static SharedPreferences store;

    private ConfigLoader() {
    }

    public static synchronized void init(Context context) {
        open(context);
    }

    static synchronized SharedPreferences open(Context context) {
        if (store == null) {
            store = context.getApplicationContext().getSharedPreferences("sdk_config", Context.MODE_PRIVATE);
        }
        return store;
    }
}
