// Stand-in for a helper of the Alibaba Cloud push SDK, com.alibaba.sdk.android.push.notification.f,
// which can't be had here. f.a(Context) tells whether the caller runs in the app's main process.
package com.alibaba.sdk.android.push.notification;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.List;

/**
 * Process check used by the push reports.
 */
public final class f {
    private f() {
    }

    /**
     * True when the current process is the app's main process (its name is the package name).
     */
    public static boolean a(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.pid == pid) {
                return context.getPackageName().equals(process.processName);
            }
        }
        return false;
    }
}
