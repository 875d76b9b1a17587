package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's config from the server (AppConstants.host + configPath): the last one fetched is kept
 * in preferences, so a start reads what an earlier start fetched. toJson() is null until one has
 * arrived.
 */
public class ServerConfig {
    private final SharedPreferences prefs;
    private JSONObject config;

    public ServerConfig(Context context) {
        prefs = context.getSharedPreferences("server_config", Context.MODE_PRIVATE);
        String saved = prefs.getString("config", null);
        if (saved != null) {
            try {
                config = new JSONObject(saved);
            } catch (JSONException e) {
                Analytics.logException(e);
            }
        }
    }

    public JSONObject toJson() {
        return config;
    }

    /**
     * Asks the server for the config; a good answer replaces and keeps it, anything else leaves
     * the kept one.
     */
    public void fetch() {
        NetworkClient client = ServiceLocator.getInstance().getService(NetworkClient.class);
        client.get(UrlBuilder.build(AppConstants.configPath), null, null, (url, headers, extra, response) -> {
            if (response == null || response.getCode() != 200 || response.getData() == null) {
                return;
            }
            String text = new String(response.getData());
            try {
                config = new JSONObject(text);
                prefs.edit().putString("config", text).apply();
            } catch (JSONException e) {
                Analytics.logException(e);
            }
        });
    }
}
