/*
 * One shared receiver that passes minute ticks, time and time-zone changes, and battery changes to
 * the registered listeners. register adds a listener only once, and it registers the system
 * receiver on the application context only on the first call. unregister removes the receiver when
 * the last listener leaves. Time changes reach listeners as onTimeTick.
 */
package com.quameza.app.main.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import java.util.ArrayList;
import java.util.List;

/**
 * One shared receiver of the clock's minute ticks (and time changes) and of the battery state,
 * handed to the registered listeners. It listens only while someone is registered.
 */
public class TimePowerReceiver extends BroadcastReceiver {
    public interface Listener {
        void onTimeTick();

        void onPowerChanged(boolean charging, int level);
    }

    private static final TimePowerReceiver INSTANCE = new TimePowerReceiver();

    private final List<Listener> listeners = new ArrayList<>();
    /**
     * Non-null exactly while the system receiver is registered. It also serves as the flag that
     * prevents registering twice.
     */
    private Context registeredContext;

    public static TimePowerReceiver getInstance() {
        return INSTANCE;
    }

    public void register(Context context, Listener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        if (registeredContext == null) {
            registeredContext = context.getApplicationContext();
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_TIME_TICK);
            filter.addAction(Intent.ACTION_TIME_CHANGED);
            filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
            filter.addAction(Intent.ACTION_BATTERY_CHANGED);
            registeredContext.registerReceiver(this, filter);
        }
    }

    public void unregister(Listener listener) {
        listeners.remove(listener);
        if (listeners.isEmpty() && registeredContext != null) {
            registeredContext.unregisterReceiver(this);
            registeredContext = null;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            // A full battery also counts as charging.
            boolean charging = status == BatteryManager.BATTERY_STATUS_CHARGING
                    || status == BatteryManager.BATTERY_STATUS_FULL;
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            // A missing level or scale gives -1. Otherwise the level is scaled to a percentage,
            // for example level 45 at scale 50 gives 90.
            int percent = level < 0 || scale <= 0 ? -1 : level * 100 / scale;
            // The loop runs over a copy of the list, so a listener may unregister during its
            // callback.
            for (Listener listener : new ArrayList<>(listeners)) {
                listener.onPowerChanged(charging, percent);
            }
        } else {
            for (Listener listener : new ArrayList<>(listeners)) {
                listener.onTimeTick();
            }
        }
    }
}
