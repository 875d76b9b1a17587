/*
 * Sends push-SDK telemetry events through an AlicloudTracker obtained from AlicloudTrackerManager.
 * getInstance lazily creates one process-wide instance with double-checked locking, and
 * peekInstance returns it without creating it, so it can return null. The report methods check the
 * enabled switch and the tracker, validate any arguments, build a string map and call
 * sendCustomHit with one of the event-name constants. Bad input is logged and dropped, never
 * thrown. startTime, recorded at construction, feeds isIntervalElapsed, which two reports use to
 * derive an isAlive flag.
 */
package com.alibaba.sdk.android.push.report;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.ams.common.logger.AmsLogger;
import com.alibaba.sdk.android.push.notification.f;
import com.alibaba.sdk.android.utils.AlicloudTracker;
import com.alibaba.sdk.android.utils.AlicloudTrackerManager;
import com.alibaba.sdk.android.utils.crashdefend.SDKMessageCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * ReportManager
 */
public class ReportManager {

    /**
     * logger
     */
    public static AmsLogger logger = AmsLogger.getLogger("MPS:ReportManager");

    /**
     * single instance
     */
    public static volatile ReportManager instance = null;

    /**
     * Stays null when the constructor returns early; reportPushArrive then skips its f.a(context)
     * call and keeps isAlive at true.
     */
    public Context context;

    /**
     * tracker
     */
    public AlicloudTracker tracker = null;

    /**
     * manager
     */
    public AlicloudTrackerManager trackerManager = null;

    /**
     * start timestamp
     */
    public long startTime = 0;

    /**
     * 3s for report
     */
    private static final long REPORT_INTERVAL = 3 * 1000;

    /**
     * Every report method reads this first; when it is false they log and send nothing. setAppKey
     * and registerCrashDefend do not consult it.
     */
    public boolean enabled = true;

    private static final String BIZ_REPORT_APP_TRANSFER = "biz_app_transfer";

    private static final String BIZ_REPORT_ACTIVE = "biz_active";

    private static final String BIZ_REPORT_PUSH_ARRIVE = "biz_push_arrive";

    private static final String BIZ_REPORT_VIP_REQUEST_TIME = "perf_vip_request";

    private static final String BIZ_REPORT_VIP_REQUEST_ERROR = "err_vip_request";

    private static final String BIZ_REPORT_INIT_ERROR = "err_init";

    private static final String BIZ_REPORT_TRANSPARENT_ACTIVITY = "perf_transparent_activity";

    /**
     * constructor
     *
     * @param context context
     */
    public ReportManager(Context context) {
        // Without an Application behind the context there is no way to reach the tracker manager.
        // The instance is then left with null context, trackerManager and tracker and startTime 0,
        // so every report logs "tracker is null" and returns.
        if (context == null || !(context.getApplicationContext() instanceof Application)) {
            return;
        }

        // The field initializer has just set startTime to 0, so this always records the
        // construction time.
        if (startTime == 0) {
            startTime = System.currentTimeMillis();
        }

        this.context = context;

        // The cast depends on the instanceof check above.
        trackerManager = AlicloudTrackerManager.getInstance((Application) context.getApplicationContext());
        if (trackerManager != null) {
            // If trackerManager is null, tracker stays null and every report method exits at its
            // null check.
            tracker = trackerManager.getTracker("push", "3.1.3");
        }
    }

    /**
     * get instance
     *
     * @return instance
     */
    public static ReportManager peekInstance() {
        // Never creates an instance; returns null until getInstance has run once.
        return instance;
    }

    /**
     * get instance
     *
     * @return instance
     */
    public static ReportManager getInstance(Context context) {
        // Only the first caller's context is used; later contexts are ignored. If that first
        // context was unusable, the instance keeps its null tracker for the life of the process.
        if (instance == null) {
            synchronized (ReportManager.class) {
                if (instance == null) {
                    instance = new ReportManager(context);
                }
            }
        }

        return instance;
    }

    /**
     * whether more than REPORT_INTERVAL has passed since start
     *
     * @return interval elapsed or not
     */
    private boolean isIntervalElapsed() {
        // A startTime of 0 is seeded with now and reports false. Otherwise the check is strict:
        // with startTime 10000, now 13001 gives 3001 > 3000 and so true, while now 13000 gives
        // false.
        long saveTime = startTime;
        long currentTime = System.currentTimeMillis();
        if (saveTime == 0) {
            startTime = currentTime;
            return false;
        }

        if (currentTime - saveTime > REPORT_INTERVAL) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * report transparent activity keep alive, action must be 1 or 2
     *
     * @param action
     * @param process
     */
    public final void reportTransparentActivity(int action, String process) {
        if (!enabled) {
            logger.e("report switch turned off");
            return;
        }
        if (tracker == null) {
            logger.e("report transparent activity keep alive failed due to tracker is null");
            return;
        }
        /*
         * illegal params
         */
        if (TextUtils.isEmpty(process) || (action != 1 && action != 2)) {
            logger.e("report transparent activity keep alive failed due to invalid params");
            return;
        }

        Map<String, String> params = new HashMap<>();
        // The process argument is sent under the key deviceId, and action, already limited to 1 or
        // 2, is sent as its decimal string.
        params.put("deviceId", process);
        params.put("action", String.valueOf(action));
        tracker.sendCustomHit(BIZ_REPORT_TRANSPARENT_ACTIVITY, params);
    }

    /**
     * record global property
     *
     * @param appKey app key
     */
    public final void setAppKey(String appKey) {
        // A null or empty key is skipped without any log.
        if (tracker == null) {
            logger.e("set appkey failed due to tracker is null");
            return;
        }

        if (!TextUtils.isEmpty(appKey)) {
            tracker.setGlobalProperty("appKey", appKey);
        }
    }

    /**
     * report push arrive
     *
     * @param deviceId deviceId
     * @param msgId    msgId
     * @param type     1 or 2
     */
    public final void reportPushArrive(String deviceId, String msgId, int type) {
        if (!enabled) {
            logger.e("report switch turned off");
            return;
        }
        if (tracker == null) {
            logger.e("report push arrive failed due to tracker is null");
            return;
        }
        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(msgId) || !(type == 2 || type == 1)) {
            logger.e("report push arrive failed due to invalid params");
            return;
        }
        // isAlive starts true. Only within the first 3 s after startTime, and with a non-null
        // context, does it take the result of f.a(context). Example: an arrival 1 s after start
        // uses f.a, while one 5 s after start sends 1.
        boolean isAlive = true;

        /*
         * is process alive
         */
        if (!isIntervalElapsed() && context != null) {
            boolean isMainProcess = f.a(context);
            isAlive = isMainProcess;
        }

        Map<String, String> params = new HashMap<>();
        params.put("deviceId", deviceId);
        params.put("msgId", msgId);
        params.put("type", String.valueOf(type));
        // The boolean is encoded as "1" or "0" because the hit only carries string values.
        params.put("isAlive", String.valueOf(isAlive ? 1 : 0));
        tracker.sendCustomHit(BIZ_REPORT_PUSH_ARRIVE, params);
    }

    /**
     * vip request
     *
     * @param api      vip api
     * @param deviceId device id
     * @param time     time cost
     */
    public final void reportVipRequestTime(String api, String deviceId, long time) {
        if (!enabled) {
            logger.e("report switch turned off");
            return;
        }
        if (tracker == null) {
            logger.e("report vip request time cost failed due to tracker is null");
            return;
        }

        // The time must be positive; 0 or a negative cost is rejected.
        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(api) || time <= 0) {
            logger.e("report vip request time cost failed due to invalid params");
            return;
        }

        /*
         * cap cost at 15 seconds
         */
        long cost = time;
        // The cost is clamped to 15000 ms: 20000 is sent as 15000, and 800 stays 800. It goes to
        // sendCustomHit as a separate value, not inside the params map.
        if (time > 15 * 1000) {
            cost = 15 * 1000;
        }

        Map<String, String> params = new HashMap<>();
        params.put("deviceId", deviceId);
        params.put("api", api);
        tracker.sendCustomHit(BIZ_REPORT_VIP_REQUEST_TIME, cost, params);
    }

    /**
     * report init error
     *
     * @param errorMsg error msg
     */
    public final void reportInitError(String errorCode, String errorMsg, String deviceId) {
        if (!enabled) {
            logger.e("report switch turned off");
            return;
        }
        if (tracker == null) {
            logger.e("report init error failed due to tracker is null");
            return;
        }
        // Only errorMsg is required. errorCode goes into the map unchecked, even if null.
        if (TextUtils.isEmpty(errorMsg)) {
            logger.e("report init error failed due to invalid params");
            return;
        }

        if (TextUtils.isEmpty(deviceId)) {
            // A null deviceId becomes an empty string so the map always holds a string here.
            deviceId = "";
        }

        Map<String, String> params = new HashMap<>();
        params.put("deviceId", deviceId);
        params.put("errorCode", errorCode);
        params.put("errorMsg", errorMsg);
        tracker.sendCustomHit(BIZ_REPORT_INIT_ERROR, params);
    }

    /**
     * app switch record
     *
     * @param deviceId deviceId
     * @param msgId    msgId
     */
    public final void reportAppTransfer(String deviceId, String msgId, String sourceApp) {
        if (!enabled) {
            logger.e("report switch turned off");
            return;
        }
        if (tracker == null) {
            logger.e("report app transfer failed due to tracker is null");
            return;
        }
        /*
         * invalid params
         */
        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(msgId) || TextUtils.isEmpty(sourceApp)) {
            logger.e("report app transfer failed due to invalid params");
            return;
        }

        // This flag works the other way from reportPushArrive: it is false within the first 3 s
        // after startTime and true afterwards. A call made while startTime is 0 seeds it and sends
        // 0.
        boolean isAlive = false;

        /*
         * more than REPORT_INTERVAL since start
         */
        if (isIntervalElapsed()) {
            isAlive = true;
        }

        Map<String, String> params = new HashMap<>();
        params.put("deviceId", deviceId);
        params.put("msgId", msgId);
        params.put("sourceApp", sourceApp);
        params.put("isAlive", String.valueOf(isAlive ? 1 : 0));
        tracker.sendCustomHit(BIZ_REPORT_APP_TRANSFER, params);
    }

    /**
     * report vip request error
     *
     * @param errorCode code
     * @param errorMsg  msg
     * @param deviceId  deviceId
     * @param api       vip interface
     */
    public final void reportVipRequestError(String errorCode, String errorMsg, String deviceId, String api) {
        if (!enabled) {
            logger.e("report switch turned off");
            return;
        }
        if (tracker == null) {
            logger.e("report vip request error failed due to tracker is null");
            return;
        }

        // errorCode is not validated and may be put into the map as null.
        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(errorMsg) || TextUtils.isEmpty(api)) {
            logger.e("report vip request error failed due to invalid params");
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("deviceId", deviceId);
        params.put("errorCode", errorCode);
        params.put("errorMsg", errorMsg);
        params.put("api", api);
        tracker.sendCustomHit(BIZ_REPORT_VIP_REQUEST_ERROR, params);
    }

    /**
     * set global enabled
     *
     * @param enabled enable or not
     */
    public final void setEnabled(boolean enabled) {
        // Uses the same class-level monitor that getInstance locks on.
        synchronized (ReportManager.class) {
            this.enabled = enabled;
        }
    }

    /**
     * Returns false when there is no trackerManager, otherwise the manager's own result. It does
     * not check enabled.
     */
    public final boolean registerCrashDefend(SDKMessageCallback callback) {
        if (trackerManager != null) {
            return trackerManager.registerCrashDefend("push", "3.1.3", 10, 5, callback);
        }
        return false;
    }

    public final void reportSdkStart() {
        if (!enabled) {
            logger.e("report switch turned off");
            return;
        }
        if (tracker == null) {
            logger.e("report sdk start failed due to tracker is null");
            return;
        }
        // The active event carries no parameters, so the map argument is null.
        tracker.sendCustomHit(BIZ_REPORT_ACTIVE, null);
    }
}
