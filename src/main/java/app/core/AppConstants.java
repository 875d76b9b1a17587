/*
 * Process-wide static server and build settings, filled in at start-up by
 * HApplication.initConstants() and read as plain unsynchronised fields.
 */
package app.core;

/**
 * The app's server and settings, set by HApplication.initConstants().
 */
public final class AppConstants {
    public static String host;
    public static String secret;
    public static String configPath;
    public static String countryPath;
    public static String logPath;
    public static String crashPath;
    public static String campaign;
    public static boolean debugMode;

    private AppConstants() {
    }
}
