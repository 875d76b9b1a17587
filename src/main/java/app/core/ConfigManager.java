package app.core;

/**
 * Hands out the app's device settings object (AppConfig2), one per process.
 */
public final class ConfigManager {
    private ConfigManager() {
    }

    public static AppConfig2 getConfig() {
        return ServiceLocator.getInstance().getService(AppConfig2.class);
    }
}
