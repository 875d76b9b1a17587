/*
 * A plain mutable record of one installed app for the app manager. Each getter returns what its
 * setter last stored: null for the name, package, icon and version until set, and 0 for size and
 * install time. It includes the AppRecord accessors plus version name and install time.
 */
package app.core;

import android.graphics.drawable.Drawable;

/**
 * One installed app in the app manager: name, package, icon, size, version and install time.
 */
public class AppInfo implements AppRecord {
    private String appName;
    private String packageName;
    private Drawable icon;
    private long size;
    private String versionName;
    private long installTime;

    @Override
    public String getAppName() {
        return appName;
    }

    @Override
    public void setAppName(String appName) {
        this.appName = appName;
    }

    @Override
    public String getPackageName() {
        return packageName;
    }

    @Override
    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * The Drawable is kept by reference, so the record holds the icon for as long as it lives.
     */
    @Override
    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    @Override
    public long getSize() {
        return size;
    }

    @Override
    public Drawable getIcon() {
        return icon;
    }

    @Override
    public void setSize(long size) {
        this.size = size;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public long getInstallTime() {
        return installTime;
    }

    public void setInstallTime(long installTime) {
        this.installTime = installTime;
    }
}
