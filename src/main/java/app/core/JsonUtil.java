package app.core;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON helpers: put() that swallows JSONException, and parse(), which hands a config JSON to the
 * registered registries' services of the given types that read config.
 */
public final class JsonUtil {
    private static final List<ServiceLocator> REGISTRIES = new ArrayList<>();

    private JsonUtil() {
    }

    /** A service that reads its settings from a config JSON. */
    public interface Parser {
        void parse(JSONObject json);
    }

    public static void register(ServiceLocator registry) {
        if (!REGISTRIES.contains(registry)) {
            REGISTRIES.add(registry);
        }
    }

    public static void parse(JSONObject json, Class<?>... types) {
        for (ServiceLocator registry : REGISTRIES) {
            for (Class<?> type : types) {
                Object service = registry.getService(type);
                if (service instanceof Parser) {
                    ((Parser) service).parse(json);
                }
            }
        }
    }

    public static void put(JSONObject json, String key, Object value) {
        if (json == null) {
            return;
        }
        try {
            json.put(key, value);
        } catch (JSONException e) {
            Analytics.logException(e);
        }
    }
}
