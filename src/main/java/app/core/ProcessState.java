/*
 * Decides whether the current process is the main one by comparing its name with the package name.
 * From Android P on, the name comes from Application.getProcessName(). On older versions it is
 * found by matching this pid in the running-process list. For package "a.b", a process named
 * "a.b:remote" is not the main one.
 */
package app.core;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import java.util.List;

/**
 * Tells whether the code runs in the app's main process, the one named after the package.
 */
public final class ProcessState {

    private ProcessState() {
    }

    public static boolean isMainProcess(Context context) {
        return context.getPackageName().equals(getProcessName(context));
    }

    private static String getProcessName(Context context) {
        // Application.getProcessName() exists only from API 28 (P).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        // No match, or no process list, gives null, and the equals() check then returns false.
        return null;
    }
}
