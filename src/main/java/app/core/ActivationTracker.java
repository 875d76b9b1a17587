/*
 * Reports a one-time device activation to a remote endpoint and remembers success, so later app
 * starts skip it. The constructor loads a saved flag from private preferences. Each onAppStart
 * calls sendActivation, which returns early once the flag is set. Otherwise it builds a JSON
 * payload of device identifiers and posts it. It sets the flag in memory and on disk only when the
 * response JSON has code 1, so until then every start sends again.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activation tracker that reports new device activation events to TouTiao.
 */
public class ActivationTracker implements AppLifecycleListener {
    public Context context;
    public final SharedPreferences prefs;
    /**
     * Mirrors the "active" preference: read once in the constructor, and set only from the network
     * callback after a successful response.
     */
    public boolean active;

    public ActivationTracker() {
        this.context = ServiceLocator.getContext();
        prefs = context.getSharedPreferences("head_line_active", Context.MODE_PRIVATE);
        active = prefs.getBoolean("active", false);
    }

    @Override
    public void onAppStart() {
        sendActivation();
    }

    /**
     * Sends the activation request to the TouTiao backend if not already active.
     */
    public void sendActivation() {
        if (active) {
            return;
        }
        JSONObject data = new JSONObject();
        // A missing identifier becomes the literal text "null", so imei and mac are hashed from
        // that text instead of being left out.
        final String defValue = "null";
        String imei = DeviceIds.getImei(context);
        if (TextUtils.isEmpty(imei)) {
            imei = defValue;
        }
        JsonUtil.put(data, "imei", Hashes.md5(imei));
        String androidId = Settings.System.getString(context.getContentResolver(), Settings.System.ANDROID_ID);
        if (TextUtils.isEmpty(androidId)) {
            androidId = defValue;
        }
        JsonUtil.put(data, "androidid", androidId);
        String mac = DeviceIds.getMac(context);
        if (TextUtils.isEmpty(mac)) {
            mac = defValue;
        }
        // Colons are removed before hashing, so a MAC such as aa:bb:cc:dd:ee:ff is hashed as
        // aabbccddeeff.
        JsonUtil.put(data, "mac", Hashes.md5(mac.replace(":", "").trim()));
        JsonUtil.put(data, "event_type", 0);
        JsonUtil.put(data, "time", System.currentTimeMillis());
        String mid = DeviceIds.getMid(context);
        if (TextUtils.isEmpty(mid)) {
            mid = defValue;
        }
        JsonUtil.put(data, "mid", mid);
        JsonUtil.put(data, "channel", "TT");
        JsonUtil.put(data, "campaign", "campaign_1");

        NetworkClient networkClient = EventBus.getInstance().get(NetworkClient.class);
        Map<String, String> params = new HashMap<>();
        String requestData = data.toString();
        params.put("data", requestData);
        Log.i("ActiveTTManagerImpl", "active: " + requestData);
        Log.i("ActiveTTManagerImpl", "androidId: " + androidId);
        Log.i("ActiveTTManagerImpl", "mid: " + mid);
        Analytics.logEvent("request", "action", data);
        networkClient.post(UrlBuilder.build("/api/v7/toutiao/postload/com.example.app"), params, null, null, new RequestCallback() {
            @Override
            public void onComplete(String url, Map<String, String> headers, Object extra, NetworkResponse response) {
                if (response != null && response.getData() != null) {
                    try {
                        // Response bytes are decoded with the platform default charset. Malformed
                        // JSON or a missing "code" key throws JSONException, which is only
                        // printed, so the tracker stays inactive and the next start retries.
                        JSONObject jsonObject = new JSONObject(new String(response.getData()));
                        Analytics.logEvent("result", "action", jsonObject);
                        // Any code other than 1 also leaves the flag false, so the request is
                        // repeated on a later start.
                        if (jsonObject.getInt("code") == 1) {
                            active = true;
                            prefs.edit().putBoolean("active", true).apply();
                            Analytics.logEvent("active", "tt", null);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
