package app.core;

import android.content.Context;
import android.net.Uri;
import android.provider.Settings;

import org.json.JSONObject;

/**
 * The device id the ad requests are keyed on, and the install referrer report.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    /**
     * The Android id of this device and user; null when the system has none.
     */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Reports the install referrer ("utm_source=..&utm_medium=..") with its source and medium.
     */
    public static void trackReferrer(String referrer) {
        Uri uri = Uri.parse("?" + referrer);
        JSONObject params = new JSONObject();
        JsonUtil.put(params, "referrer", referrer);
        JsonUtil.put(params, "source", uri.getQueryParameter("utm_source"));
        JsonUtil.put(params, "medium", uri.getQueryParameter("utm_medium"));
        Analytics.logEvent("install", "referrer", params);
    }
}
