/*
 * Sets an attached activity up as a lock screen. attach sets the show-over-keyguard and screen-on
 * behaviour, then listens for ACTION_CLOSE_SYSTEM_DIALOGS, which the system sends when the user
 * presses home or opens recents. The receiver finishes the activity and then calls the callback.
 * The activity field is shared by the receiver and the lifecycle hook. That hook unregisters the
 * receiver once that activity is destroyed. Call setCallback before the broadcast can arrive, or
 * the finish goes unreported.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

/**
 * Makes an activity a lock screen: it shows over the keyguard and turns the screen on, and it
 * goes away (telling the callback) when the user leaves it with the home or recents key.
 */
public class ScreenLockHelper {
    public interface Callback {
        void onFinish();
    }

    private final Context context;
    private Callback callback;
    private Activity activity;

    /**
     * Registered on the constructor's context, so it must be unregistered on that same context.
     */
    private final BroadcastReceiver homeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            // The field is null once the activity is destroyed, and a finishing activity has
            // already left. A repeated broadcast therefore neither finishes it twice nor calls the
            // callback twice.
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
                if (callback != null) {
                    callback.onFinish();
                }
            }
        }
    };

    public ScreenLockHelper(Context context) {
        this.context = context;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void attach(Activity target) {
        activity = target;
        // From API 27 the activity's own methods are used; older releases take the equivalent
        // window flags instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            target.setShowWhenLocked(true);
            target.setTurnScreenOn(true);
        } else {
            target.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        }
        context.registerReceiver(homeReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        // The receiver goes with the activity.
        target.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(Activity destroyed) {
                // Destroying any other activity passes through here without effect; only the
                // attached one triggers the cleanup.
                if (destroyed == activity) {
                    context.unregisterReceiver(homeReceiver);
                    // The hook removes itself, so it stops receiving every activity's events once
                    // its work is done.
                    destroyed.getApplication().unregisterActivityLifecycleCallbacks(this);
                    activity = null;
                }
            }

            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }
        });
    }
}
