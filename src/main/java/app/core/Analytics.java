package app.core;

import android.util.Log;

import org.json.JSONObject;

/**
 * The app's one analytics sink: each event is a category, an action and optional parameters.
 */
public final class Analytics {
    private static final String TAG = "Analytics";

    private Analytics() {
    }

    public static void logEvent(String category, String action, JSONObject params) {
        Log.i(TAG, category + "/" + action + (params == null ? "" : " " + params));
    }

    public static void logException(Throwable throwable) {
        Log.w(TAG, "exception", throwable);
    }
}
