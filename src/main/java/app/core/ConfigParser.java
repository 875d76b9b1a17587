package app.core;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a config's text into its settings; no text or text that is not a JSON object gives no
 * settings (an empty object).
 */
public class ConfigParser {
    public JSONObject parse(String text) {
        if (StringUtils.isEmpty(text)) {
            return new JSONObject();
        }
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
