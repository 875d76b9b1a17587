/*
 * Limits submissions using per-package counts and a global timestamp, all kept in memory.
 * recordCount increments a package's count, and isWithinLimit allows the package while its count
 * is at most 2. submit runs a SubmitTask in the background at most once per ten minutes across all
 * packages.
 */
package app.core;

import android.text.TextUtils;

import java.util.HashMap;

public class RequestThrottler {
    public volatile static RequestThrottler instance = null;

    public long lastRequestTime = 0L;
    public HashMap<String, Integer> counts = new HashMap<>();

    public static RequestThrottler getInstance() {
        if (instance == null) {
            synchronized (RequestThrottler.class) {
                if (instance == null) {
                    instance = new RequestThrottler();
                }
            }
        }
        return instance;
    }

    public boolean isWithinLimit(String packageName) {
        final int maxLimit = 2;
        if (counts == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        int downloadCount = 0;
        if (counts.containsKey(packageName)) {
            downloadCount = counts.get(packageName);
        }
        // With maxLimit 2, counts of 0, 1 and 2 pass, so after three recordCount calls for a
        // package this returns false.
        return downloadCount <= maxLimit;
    }

    public void submit(DownloadInfo info) {
        if (info == null) return;
        // 600000 ms is ten minutes; calls inside that window are dropped, not queued. The first
        // call passes because lastRequestTime starts at 0.
        if (System.currentTimeMillis() - lastRequestTime < 600000){
            return;
        }
        lastRequestTime = System.currentTimeMillis();
        AsyncTaskExecutor.execute(new SubmitTask(), info);
    }

    public void recordCount(String packageName) {
        if (TextUtils.isEmpty(packageName)) return;
        if (counts == null) {
            counts = new HashMap<>();
        }
        int count = 0;
        if (counts.containsKey(packageName)) {
            count = counts.get(packageName);
        }
        counts.put(packageName, ++count);
    }

}
