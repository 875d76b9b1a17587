/*
 * Static helpers over ActivityManager and PackageManager: read a process's memory, kill one or all
 * eligible background packages, open an app's settings page, and total an app's file sizes. Most
 * return a neutral value, 0 or false, for a null context or empty package name.
 */
package app.core;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Debug;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.List;

public class ProcessUtil {
    public static long getProcessMemory(Context context, int pid) {
        if (context == null) {
            return 0;
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService(
                Context.ACTIVITY_SERVICE);
        // Only one pid is queried, so index 0 holds its result; getTotalPss is in kilobytes, so
        // 2048 becomes 2097152 bytes.
        Debug.MemoryInfo[] memoryInfos = activityManager.getProcessMemoryInfo(new int[]{pid});
        return memoryInfos[0].getTotalPss() * 1024L;
    }

    public static boolean killProcess(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // killBackgroundProcesses reports no outcome, so true only means the request was made.
        activityManager.killBackgroundProcesses(packageName);
        return true;
    }

    public static boolean openAppSettings(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", packageName, null));
        // A non-Activity context, such as the application context, needs FLAG_ACTIVITY_NEW_TASK to
        // start an activity.
        if (!Activity.class.isAssignableFrom(context.getClass())) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }

    public static void killAllBackground(Context context) {
        if (context == null) {
            return;
        }
        // One try surrounds the whole loop, so an exception on any package ends the sweep for all
        // remaining packages and is only logged.
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            PackageManager pm = context.getPackageManager();
            List<ApplicationInfo> infolist = pm.getInstalledApplications(0);
            for (ApplicationInfo info : infolist) {
                // Skips system apps, packages whose name contains any listed substring, and
                // packages containing the name PackageUtils.getPackageName returns.
                if (info != null && !TextUtils.isEmpty(info.packageName)
                        && ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0)
                        && (!info.packageName.contains("google"))
                        && (!info.packageName.contains("android"))
                        && (!info.packageName.contains("facebook"))
                        && (!info.packageName.contains(PackageUtils.getPackageName(context)))) {
                    am.killBackgroundProcesses(info.packageName);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static long getPackageSize(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return 0;
        }
        // The result is the sourceDir size plus the dataDir size as FileUtils.getFileSize reports
        // them, so a 10 MB APK and 2 MB of data give 12 MB; a missing package, null context or any
        // other error returns 0 and discards a partial sum.
        long size = 0;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pInfo = pm.getPackageInfo(packageName, 0);
            String filePath = pInfo.applicationInfo.sourceDir;
            if (!TextUtils.isEmpty(filePath)) {
                size = FileUtils.getFileSize(filePath);
            }
            String filePathData = pInfo.applicationInfo.dataDir;
            if (!TextUtils.isEmpty(filePathData)) {
                size += FileUtils.getFileSize(filePathData);
            }
        } catch (Exception ignored) {
            return 0;
        }
        return size;
    }
}
