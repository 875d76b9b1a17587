package app.core;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * The figures the home screen and the result page show. The clean count is the share of memory in
 * use, in percent (the home ring shows count / 100). calculate(type) gives a feature's figure after
 * it ran: for boost and deep boost the percentage points of memory released since the last
 * reading, for the cooler the battery temperature in degrees Celsius, for the battery saver the
 * battery level in percent.
 */
public class ResultCalculator extends BasePresenter<ResultCalculator.Listener> {

    /** Told when a reading starts and ends, and when the clean count changed. */
    public interface Listener {
        void onCleanCountChanged();

        void onScanStarted();

        void onScanFinished();
    }

    private final Context context;
    private int cleanCount;

    public ResultCalculator(Context context) {
        this.context = context;
        this.cleanCount = readMemoryUsage();
    }

    public int getCleanCount() {
        return cleanCount;
    }

    public int calculate(int type) {
        switch (type) {
            case 1:
            case 5:
                int before = cleanCount;
                refresh();
                return Math.max(0, before - cleanCount);
            case 2:
                // EXTRA_TEMPERATURE is in tenths of a degree.
                return readBattery(BatteryManager.EXTRA_TEMPERATURE) / 10;
            case 3:
                return readBattery(BatteryManager.EXTRA_LEVEL);
            default:
                return 0;
        }
    }

    /** Reads the memory in use again and tells the listeners when the count changed. */
    public void refresh() {
        notifyListeners(Listener::onScanStarted);
        int count = readMemoryUsage();
        boolean changed = count != cleanCount;
        cleanCount = count;
        if (changed) {
            notifyListeners(Listener::onCleanCountChanged);
        }
        notifyListeners(Listener::onScanFinished);
    }

    private int readMemoryUsage() {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return 0;
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        if (info.totalMem <= 0) {
            return 0;
        }
        return (int) ((info.totalMem - info.availMem) * 100 / info.totalMem);
    }

    private int readBattery(String extra) {
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        return battery == null ? 0 : battery.getIntExtra(extra, 0);
    }
}
