package com.quameza.app.core.accessibility;

import android.accessibilityservice.AccessibilityService;
import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import app.core.ProcessUtil;

import java.util.List;

/**
 * Deep boost's accessibility service: stops an app through its settings page. stopApp opens the
 * app's details page; this service then presses "force stop", confirms the dialog, goes back and
 * tells the listener. An app whose button is disabled is already stopped.
 */
public class AppStopAccessibilityService extends AccessibilityService {
    private static final String[] FORCE_STOP_TEXTS = {"强行停止", "结束运行", "Force stop", "FORCE STOP"};
    private static final String[] CONFIRM_TEXTS = {"确定", "OK", "强行停止", "Force stop", "FORCE STOP"};

    /** Told when the app asked for has been stopped. */
    public interface Listener {
        void onAppStopped(String packageName);
    }

    private static String pendingPackage;
    private static boolean confirming;
    private static Listener listener;

    /** Whether the user has switched this service on in the accessibility settings. */
    public static boolean isEnabled(Context context) {
        String enabled = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        String self = new ComponentName(context, AppStopAccessibilityService.class).flattenToString();
        return enabled != null && enabled.contains(self);
    }

    public static synchronized void stopApp(Context context, String packageName, Listener stopListener) {
        pendingPackage = packageName;
        confirming = false;
        listener = stopListener;
        ProcessUtil.openAppSettings(context, packageName);
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        synchronized (AppStopAccessibilityService.class) {
            if (pendingPackage == null) {
                return;
            }
            AccessibilityNodeInfo root = getRootInActiveWindow();
            if (root == null) {
                return;
            }
            AccessibilityNodeInfo button = findButton(root, confirming ? CONFIRM_TEXTS : FORCE_STOP_TEXTS);
            if (button == null) {
                return;
            }
            if (!confirming && !button.isEnabled()) {
                finishApp();
            } else if (button.performAction(AccessibilityNodeInfo.ACTION_CLICK)) {
                if (confirming) {
                    finishApp();
                } else {
                    confirming = true;
                }
            }
        }
    }

    private void finishApp() {
        String stopped = pendingPackage;
        Listener stopListener = listener;
        pendingPackage = null;
        confirming = false;
        listener = null;
        performGlobalAction(GLOBAL_ACTION_BACK);
        if (stopListener != null) {
            stopListener.onAppStopped(stopped);
        }
    }

    /** The first node with one of the texts that can be clicked, itself or through a parent. */
    private static AccessibilityNodeInfo findButton(AccessibilityNodeInfo root, String[] texts) {
        for (String text : texts) {
            List<AccessibilityNodeInfo> nodes = root.findAccessibilityNodeInfosByText(text);
            if (nodes == null) {
                continue;
            }
            for (AccessibilityNodeInfo node : nodes) {
                AccessibilityNodeInfo target = node;
                while (target != null && !target.isClickable()) {
                    target = target.getParent();
                }
                if (target != null) {
                    return target;
                }
            }
        }
        return null;
    }

    @Override
    public void onInterrupt() {
    }
}
