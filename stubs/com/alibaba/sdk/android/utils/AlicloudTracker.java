// Stand-in for the Alibaba Cloud utils SDK's event tracker, com.alibaba.sdk.android.utils,
// which can't be had here. There is no Alibaba collector here, so each hit is written to the
// Android log with the tracker's global properties instead of being sent.
package com.alibaba.sdk.android.utils;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends custom hits for one SDK name and version, each carrying the global properties.
 */
public class AlicloudTracker {
    private final String sdkId;
    private final String version;
    private final Map<String, String> globalProperties = new HashMap<>();

    AlicloudTracker(String sdkId, String version) {
        this.sdkId = sdkId;
        this.version = version;
    }

    public void setGlobalProperty(String key, String value) {
        globalProperties.put(key, value);
    }

    public void sendCustomHit(String event, Map<String, String> params) {
        send(event, -1, params);
    }

    public void sendCustomHit(String event, long duration, Map<String, String> params) {
        send(event, duration, params);
    }

    private void send(String event, long duration, Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(globalProperties);
        if (params != null) {
            hit.putAll(params);
        }
        Log.i("AlicloudTracker", sdkId + "/" + version + " " + event
                + (duration >= 0 ? " " + duration + "ms " : " ") + hit);
    }
}
