package app.core;

import org.json.JSONObject;

/**
 * The ad layer as the application starts it: init, then the ad config.
 */
public interface AdSdk {

    void init();

    void loadConfig(JSONObject json);
}
