// Stand-in for the Alibaba Cloud utils SDK's tracker manager, com.alibaba.sdk.android.utils,
// which can't be had here. It hands out one tracker per SDK name and version and keeps the
// crash-defend registrations.
package com.alibaba.sdk.android.utils;

import android.app.Application;

import com.alibaba.sdk.android.utils.crashdefend.SDKMessageCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * One per process; made with the application.
 */
public class AlicloudTrackerManager {
    private static AlicloudTrackerManager instance;

    private final Map<String, AlicloudTracker> trackers = new HashMap<>();
    private final Map<String, SDKMessageCallback> crashDefends = new HashMap<>();

    private AlicloudTrackerManager() {
    }

    public static synchronized AlicloudTrackerManager getInstance(Application application) {
        if (instance == null) {
            instance = new AlicloudTrackerManager();
        }
        return instance;
    }

    public synchronized AlicloudTracker getTracker(String sdkId, String version) {
        String key = sdkId + "/" + version;
        AlicloudTracker tracker = trackers.get(key);
        if (tracker == null) {
            tracker = new AlicloudTracker(sdkId, version);
            trackers.put(key, tracker);
        }
        return tracker;
    }

    /**
     * Registers the SDK's crash-defend callback; false when there is no callback to register.
     */
    public synchronized boolean registerCrashDefend(String sdkId, String version, int crashLimit,
                                                    int crashWindow, SDKMessageCallback callback) {
        if (callback == null) {
            return false;
        }
        crashDefends.put(sdkId + "/" + version, callback);
        return true;
    }
}
