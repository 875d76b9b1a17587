package com.quameza.app.main.receiver;

import app.core.AdRequest;
import app.core.ServiceLocator;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

/**
 * Hands the system's events to the scene service (AdRequest): screen on -> "lock", unlock ->
 * "active", charger plugged in -> "charge", Wi-Fi connected -> "wifi", an app installed or
 * removed -> "app" with its package, a call ended -> "call".
 */
public class SystemEventReceiver extends BroadcastReceiver {
    private String lastCallState = TelephonyManager.EXTRA_STATE_IDLE;

    /**
     * Registers one receiver for these events with the application (HApplication, main process).
     */
    public static void register(Context context) {
        Context app = context.getApplicationContext();
        SystemEventReceiver receiver = new SystemEventReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        app.registerReceiver(receiver, filter);
        IntentFilter packages = new IntentFilter();
        packages.addAction(Intent.ACTION_PACKAGE_ADDED);
        packages.addAction(Intent.ACTION_PACKAGE_REMOVED);
        packages.addDataScheme("package");
        app.registerReceiver(receiver, packages);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        AdRequest scenes = ServiceLocator.getInstance().getService(AdRequest.class);
        switch (action) {
            case Intent.ACTION_SCREEN_ON:
                scenes.onTrigger("lock");
                break;
            case Intent.ACTION_USER_PRESENT:
                scenes.onTrigger("active");
                break;
            case Intent.ACTION_POWER_CONNECTED:
                scenes.onTrigger("charge");
                break;
            case WifiManager.NETWORK_STATE_CHANGED_ACTION:
                // The sticky state handed over at registration is no event.
                NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                if (!isInitialStickyBroadcast() && info != null && info.isConnected()) {
                    scenes.onTrigger("wifi");
                }
                break;
            case TelephonyManager.ACTION_PHONE_STATE_CHANGED:
                String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
                if (TelephonyManager.EXTRA_STATE_IDLE.equals(state) && !TelephonyManager.EXTRA_STATE_IDLE.equals(lastCallState)) {
                    scenes.onTrigger("call");
                }
                if (state != null) {
                    lastCallState = state;
                }
                break;
            case Intent.ACTION_PACKAGE_ADDED:
            case Intent.ACTION_PACKAGE_REMOVED:
                // An update (removed and added again) is no new app.
                if (!intent.getBooleanExtra(Intent.EXTRA_REPLACING, false) && intent.getData() != null) {
                    scenes.trigger("app", intent.getData().getSchemeSpecificPart());
                }
                break;
            default:
                break;
        }
    }
}
