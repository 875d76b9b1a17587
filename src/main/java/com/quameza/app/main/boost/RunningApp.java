package com.quameza.app.main.boost;

import app.core.AppInfo;
import app.core.RefreshableAppInfo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * One running app in the boost and deep-boost lists: the app record with the memory its processes
 * use as size, and whether it is checked for stopping.
 */
public class RunningApp extends AppInfo implements RefreshableAppInfo {
    private boolean checked = true;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public String getName(Context context) {
        if (getAppName() == null) {
            refresh(context);
        }
        return getAppName();
    }

    @Override
    public long getTimestamp(Context context) {
        if (getInstallTime() == 0) {
            refresh(context);
        }
        return getInstallTime();
    }

    /**
     * Reads the label, icon and install time again from the package manager; an app that is gone
     * keeps what it had.
     */
    @Override
    public void refresh(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo info = pm.getApplicationInfo(getPackageName(), 0);
            setAppName(pm.getApplicationLabel(info).toString());
            setIcon(pm.getApplicationIcon(info));
            setInstallTime(pm.getPackageInfo(getPackageName(), 0).firstInstallTime);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
    }
}
