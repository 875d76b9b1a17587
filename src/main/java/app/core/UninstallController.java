/*
 * Keeps a list of the installed non-system apps. loadAppList builds it on a background thread and
 * sorts it newest install first; a package broadcast receiver then patches it in place. prepare
 * registers that receiver and release unregisters it. The loaded list is stored only if prepared
 * is still true when the posted result runs, so call prepare before loadAppList. A release during
 * a load discards that load's result. The receiver ignores every broadcast until appList is set.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * The app manager's data: the user apps installed on the phone (newest first), loaded in the
 * background, then kept in step with installs, updates and removals while prepared.
 */
public class UninstallController extends BasePresenter<UninstallListener> {
    private final Context context;
    /**
     * Hands the loader's result to the main thread. A receiver registered without a handler also
     * runs there, so every write to appList happens on one thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private List<AppInfo> appList;
    private boolean prepared;

    private final BroadcastReceiver packageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            Uri data = intent.getData();
            // Events that arrive before the first load finishes, or after release, are dropped and
            // not queued.
            if (appList == null || data == null) {
                return;
            }
            // For a "package:" data URI, the scheme-specific part is the package name.
            String pkg = data.getSchemeSpecificPart();
            // An update comes as removed + added (both replacing) and then replaced.
            boolean replacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
            String action = intent.getAction();
            if (Intent.ACTION_PACKAGE_ADDED.equals(action) && !replacing) {
                AppInfo info = loadApp(pkg);
                if (info != null) {
                    // Index 0 keeps the newest-first order, since a fresh install is the newest.
                    appList.add(0, info);
                    notifyListeners(l -> l.onAppAdded(appList, 0));
                }
            } else if (Intent.ACTION_PACKAGE_REMOVED.equals(action) && !replacing) {
                // The index is found before removal, so listeners get the position the app had.
                int index = indexOf(pkg);
                if (index >= 0) {
                    appList.remove(index);
                    notifyListeners(l -> l.onAppRemoved(appList, index));
                }
            } else if (Intent.ACTION_PACKAGE_REPLACED.equals(action)) {
                // An update keeps its position, because firstInstallTime, which sets the sort,
                // does not change on update.
                int index = indexOf(pkg);
                AppInfo info = loadApp(pkg);
                if (index >= 0 && info != null) {
                    appList.set(index, info);
                    notifyListeners(UninstallListener::onAppsChanged);
                }
            }
        }
    };

    public UninstallController(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Starts following installs and removals.
     */
    public void prepare() {
        // Without this guard, a second prepare would register the same receiver again.
        if (prepared) {
            return;
        }
        prepared = true;
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        filter.addDataScheme("package");
        context.registerReceiver(packageReceiver, filter);
    }

    /** The loaded list, or null before loadAppList has finished. */
    public List<AppInfo> getAppList() {
        return appList;
    }

    /**
     * Reads the installed user apps with their sizes in the background; the listeners hear
     * onLoadComplete on the main thread.
     */
    public void loadAppList() {
        // Each call starts its own thread. If two loads overlap, the one whose result is posted
        // later replaces the earlier list.
        new Thread(() -> {
            List<AppInfo> apps = new ArrayList<>();
            for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
                AppInfo app = toAppInfo(info);
                if (app != null) {
                    apps.add(app);
                }
            }
            // Descending by install time: apps installed at 100 and 200 come out as 200 then 100.
            apps.sort((a, b) -> Long.compare(b.getInstallTime(), a.getInstallTime()));
            mainHandler.post(() -> {
                // Checked on the main thread when the result arrives, not when the load began.
                if (prepared) {
                    appList = apps;
                    notifyListeners(UninstallListener::onLoadComplete);
                }
            });
        }, "app-list").start();
    }

    /**
     * Stops following the packages and drops the list.
     */
    public void release() {
        // Only unregisters after a registration, because the platform throws for a receiver that
        // isn't registered. The list is cleared either way.
        if (prepared) {
            prepared = false;
            context.unregisterReceiver(packageReceiver);
        }
        appList = null;
    }

    /**
     * Linear search by package name that returns -1 when absent. It needs appList to be non-null,
     * which the receiver checks first.
     */
    private int indexOf(String pkg) {
        for (int i = 0; i < appList.size(); i++) {
            if (pkg.equals(appList.get(i).getPackageName())) {
                return i;
            }
        }
        return -1;
    }

    private AppInfo loadApp(String pkg) {
        try {
            return toAppInfo(context.getPackageManager().getPackageInfo(pkg, 0));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The record of a user app; null for a system app. */
    private AppInfo toAppInfo(PackageInfo info) {
        ApplicationInfo appInfo = info.applicationInfo;
        // Updated system apps keep FLAG_SYSTEM too, so they are left out as well.
        if (appInfo == null || (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
            return null;
        }
        PackageManager pm = context.getPackageManager();
        AppInfo app = new AppInfo();
        app.setPackageName(info.packageName);
        app.setAppName(appInfo.loadLabel(pm).toString());
        app.setIcon(appInfo.loadIcon(pm));
        // The size is read on the calling thread: the loader thread for a full load, the main
        // thread for a broadcast.
        app.setSize(ProcessUtil.getPackageSize(context, info.packageName));
        app.setVersionName(info.versionName);
        app.setInstallTime(info.firstInstallTime);
        return app;
    }
}
