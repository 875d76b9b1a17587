package app.core;

import org.json.JSONObject;

/**
 * Takes a loaded "misc_config" as the downloader's settings (AppEnvironment.getDownloadSettings).
 */
public class ConfigCallback {
    public void onLoaded(AppEnvironment environment, JSONObject config) {
        environment.setDownloadSettings(config);
    }
}
