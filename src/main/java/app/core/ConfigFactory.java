package app.core;

import android.content.Context;

/**
 * Reads a config's stored text from the store (ConfigLoader) for the app's context.
 */
public class ConfigFactory {
    private final Context context;

    public ConfigFactory(Context context) {
        this.context = context;
    }

    public String read(String key) {
        return ConfigLoader.open(context).getString(key, null);
    }
}
