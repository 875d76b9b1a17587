/*
 * Answers package questions through the PackageManager: whether a given package is installed, this
 * app's version name, and this app's package name.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Package facts from the PackageManager.
 */
public final class PackageUtils {
    private PackageUtils() {
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Flag 0 asks for basic package info only. Installed means the lookup did not throw.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Looks up this app's own package. An empty string means the lookup failed.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
