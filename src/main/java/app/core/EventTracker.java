package app.core;

import android.content.Context;

import org.json.JSONObject;

/**
 * Starts event tracking for the main process: reports the process start with the device id.
 */
public class EventTracker {
    private final Context context;

    public EventTracker(Context context) {
        this.context = context;
    }

    public void init() {
        JSONObject params = new JSONObject();
        JsonUtil.put(params, "device_id", DeviceUtils.getDeviceId(context));
        Analytics.logEvent("app", "start", params);
    }
}
