package app.core;

/**
 * The app's settings: getFlashlightSwitch() hands out the device settings object
 * (FlashlightSwitch), one per process; the instance loads the downloader's configs when switched
 * on: reads a config's text, parses it and hands the settings to its callback.
 */
public final class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    private volatile boolean enabled;

    private ConfigManager() {
    }

    public static FlashlightSwitch getFlashlightSwitch() {
        return ServiceLocator.getInstance().getService(FlashlightSwitch.class);
    }

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void load(AppEnvironment environment, String key, ConfigParser parser,
                     ConfigFactory factory, ConfigCallback callback) {
        if (!enabled) {
            return;
        }
        callback.onLoaded(environment, parser.parse(factory.read(key)));
    }
}
