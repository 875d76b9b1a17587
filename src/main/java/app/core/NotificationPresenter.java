/*
 * Presents the user's posted notifications and drives an ongoing app notification whose buttons
 * open features. init must run first: it sets the context, flashlight switch and
 * NotificationManager, starts NotificationService and registers NotificationReceiver for the
 * button broadcasts. The listener service arrives later through setNotificationService, and until
 * then cancel and refresh calls return early. refreshNotifications and onNotificationPosted drop
 * entries without a title and pass the rest to registered views through notifyListeners.
 * buildOngoingNotification wires each button to a broadcast that NotificationReceiver maps to an
 * activity or a flashlight toggle plus an analytics event.
 */
package app.core;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.quameza.app.SplashActivity;
import com.quameza.app.core.notification.NotificationManagerService;
import com.quameza.app.core.notification.NotificationService;
import com.quameza.app.main.anim.CourseAnimActivity;
import com.quameza.app.main.boost.BoostActivity;
import com.quameza.app.main.clean.CleanActivity;
import com.xtools.clean.mmmaster.lite.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class NotificationPresenter extends BasePresenter<NotificationView> implements NotificationContract {

    /**
     * Set from outside through setNotificationService and null until then; cancelAll,
     * refreshNotifications and cancelNotification each check for null before using it.
     */
    public NotificationManagerService notificationService;

    /**
     * Application context assigned in init; buildOngoingNotification and the receiver dereference
     * it, so init must come before them.
     */
    public Context context;

    /**
     * Set in init; on API 26 and later it creates the ongoing notification's channel.
     */
    public NotificationManager notificationManager;

    /**
     * Flashlight control taken from ConfigManager in init and used only by the flashlight button
     * branch.
     */
    public FlashlightSwitch flashlightSwitch;

    /**
     * These static accessors let the inner receiver reach the presenter's context and flashlight
     * switch.
     */
    public static Context getContext(NotificationPresenter presenter) {
        return presenter.context;
    }

    public static FlashlightSwitch getFlashlightSwitch(NotificationPresenter presenter) {
        return presenter.flashlightSwitch;
    }

    @Override
    public void cancelAll() {
        // Any exception from the service is only logged, so callers never see a failure.
        try {
            if (notificationService == null) {
                return;
            }
            notificationService.cancelAllNotifications();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void refreshNotifications() {
        try {
            if (notificationService == null) {
                return;
            }
            // Active notifications come from the listener service; a null array ends the refresh
            // without notifying views.
            StatusBarNotification[] statusBarNotifications = notificationService.getActiveNotifications();
            if (statusBarNotifications == null) {
                return;
            }
            // Only entries passing isValidNotification, that is non-null with extras and a
            // non-empty title, are kept.
            List<StatusBarNotification> list = new ArrayList<>();
            for (int i = 0; i < statusBarNotifications.length; i++) {
                StatusBarNotification statusBarNotification = statusBarNotifications[i];
                if (isValidNotification(statusBarNotification)) {
                    list.add(statusBarNotification);
                }
            }
            // Newest first
            Collections.sort(list, (o1, o2) -> Long.compare(o2.getPostTime(), o1.getPostTime()));
            // Passes the sorted list to each registered view; for example posts at times 100 and
            // 200 arrive as 200 then 100.
            notifyListeners(view -> view.onNotificationsLoaded(list));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Notification buildOngoingNotification() {
        // Stays null if any step below throws, so callers must be ready for a null notification.
        Notification notification = null;
        try {
            // Channels exist only from API 26; this one has low importance with vibration and
            // sound switched off.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(
                        "com.xtools.clean.mmmaster.lite.ongoing",
                        context.getPackageName() + "com.xtools.clean.mmmaster.lite.ongoing",
                        NotificationManager.IMPORTANCE_LOW
                );
                notificationChannel.enableVibration(false);
                notificationChannel.setSound(null, null);
                notificationManager.createNotificationChannel(notificationChannel);
            }

            // The same RemoteViews serves as both the collapsed and the expanded layout.
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_on_going);
            // Tapping the notification background opens SplashActivity.
            Intent intentMain = new Intent(context, SplashActivity.class);
            remoteViews.setOnClickPendingIntent(
                    R.id.notification_bg,
                    PendingIntent.getActivities(
                            context, 0,
                            new Intent[]{intentMain}, 0
                    )
            );
            // Each action button sends its broadcast to NotificationReceiver, registered in init.
            String[] actions = {"accelerate", "cpu", "clean", "battery", "flashlight"};
            // ids must line up with actions index by index; actions[i] becomes the suffix of the
            // broadcast action, so index 2 wires R.id.notification_clean to the action ending in
            // notification.clean.
            int[] ids = {R.id.notification_accelerate, R.id.notification_cpu, R.id.notification_clean,
                    R.id.notification_battery, R.id.notification_flashlight};
            for (int i = 0; i < actions.length; i++) {
                // All broadcasts share request code 0 but differ by action, so each button gets
                // its own PendingIntent.
                remoteViews.setOnClickPendingIntent(ids[i], PendingIntent.getBroadcast(context, 0,
                        new Intent("com.xtools.clean.mmmaster.lite.action.notification." + actions[i]), 0));
            }

            // Uses the same channel id as created above; setOngoing keeps the notification from
            // being swiped away by the user.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context,
                    "com.xtools.clean.mmmaster.lite.ongoing")
                    .setOngoing(true)
                    .setCustomContentView(remoteViews)
                    .setCustomBigContentView(remoteViews)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                            R.drawable.ic_launcher))
                    .setVibrate(null)
                    .setSound(null);
            notification = builder.build();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return notification;
    }

    @Override
    public void init() {
        // These fields must be set before the receiver is registered, because the receiver reads
        // the context and flashlight switch.
        this.context = ServiceLocator.getApplicationContext();
        this.flashlightSwitch = ConfigManager.getFlashlightSwitch();
        notificationManager = (NotificationManager) context.getSystemService(Context
                .NOTIFICATION_SERVICE);

        // The filter lists the same five actions that buildOngoingNotification attaches to its
        // buttons.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.xtools.clean.mmmaster.lite.action.notification.accelerate");
        filter.addAction("com.xtools.clean.mmmaster.lite.action.notification.cpu");
        filter.addAction("com.xtools.clean.mmmaster.lite.action.notification.clean");
        filter.addAction("com.xtools.clean.mmmaster.lite.action.notification.battery");
        filter.addAction("com.xtools.clean.mmmaster.lite.action.notification.flashlight");

        // If starting the service throws, the receiver is not registered either. Only this app's
        // own broadcasts (the notification's buttons) reach it.
        try {
            startNotificationService();
            // From API 33 the receiver is registered as not exported; before that, senders must
            // hold the app's NOTIFICATION_ACTION permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(new NotificationReceiver(), filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(new NotificationReceiver(), filter,
                        context.getPackageName() + ".permission.NOTIFICATION_ACTION", null);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Keeps notifications that are non-null, have extras and a non-empty title; a notification
     * with only body text is dropped.
     */
    public final boolean isValidNotification(StatusBarNotification statusBarNotification) {
        if (statusBarNotification == null) {
            return false;
        }
        Bundle extras = statusBarNotification.getNotification().extras;

        if (extras == null) {
            return false;
        }

        CharSequence title = extras.getCharSequence(Notification.EXTRA_TITLE);
        if (TextUtils.isEmpty(title)) {
            return false;
        }

        return true;
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn, boolean isNew) {
        // Untitled posts are dropped before reaching views, matching the filter used by
        // refreshNotifications.
        if (!isValidNotification(sbn)) {
            return;
        }

        notifyListeners(view -> view.onNotificationPosted(sbn, isNew));
    }

    @Override
    public void onShow() {
        // Showing the screen reloads the full list from the listener service.
        refreshNotifications();
    }


    @Override
    public void openNotificationSettings(Activity activity) {
        Context context = ServiceLocator.getApplicationContext();
        try {
            // Opens the system notification-listener access screen; if that fails, a guide_fail
            // toast is shown, and a failing toast is only logged.
            activity.startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
        } catch (Exception e2) {
            e2.printStackTrace();
            try {
                Toast.makeText(context, context.getString(R.string.guide_fail), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void cancelNotification(String key) {
        try {
            if (notificationService == null) {
                return;
            }
            // Cancels one notification by its key; does nothing until the service has been set.
            notificationService.cancelNotification(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setNotificationService(NotificationManagerService notificationService) {
        // Makes cancelAll, refreshNotifications and cancelNotification work; passing null turns
        // them back into no-ops.
        this.notificationService = notificationService;
    }

    /**
     * Uses a foreground start on API 26 and later; exceptions from starting the service are caught
     * here and ignored.
     */
    public void startNotificationService() {
        Intent intent = new Intent(context, NotificationService.class);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        } catch (Exception e) {

        }
    }


    /**
     * Asks FeatureCooldowns whether the given feature type is cooling down, using the numbers
     * listed in the receiver.
     */
    public boolean isCoolingDown(int featureType) {
        // The FeatureCooldowns comes through the registry's factory, which hands out its one instance.
        return ServiceLocator.getFactory().create(FeatureCooldowns.class).isCoolingDown(featureType);
    }

    /**
     * Non-static inner class, so each instance holds its presenter and can call isCoolingDown and
     * startCourseAnim directly.
     */
    public class NotificationReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts received outside the main process are ignored.
            if (!ProcessState.isMainProcess(context)) {
                return;
            }
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            // Feature types passed on are accelerate 1, clean 0, cpu 2 and battery 3. Accelerate
            // and clean open their activities and log a click unless the feature is cooling down.
            switch (action) {
                case "com.xtools.clean.mmmaster.lite.action.notification.accelerate":
                    if (isCoolingDown(1)) {
                        startCourseAnim(1);
                    } else {
                        // FLAG_ACTIVITY_NEW_TASK is needed because the receiver's context is not
                        // an Activity.
                        context.startActivity(new Intent(context, BoostActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        JSONObject jsonObject = new JSONObject();
                        JsonUtil.put(jsonObject, "from", "booster");
                        Analytics.logEvent("bar", "click", jsonObject);
                    }
                    break;
                case "com.xtools.clean.mmmaster.lite.action.notification.cpu":
                    // CPU always opens the animation screen with type 2 and logs a click, with no
                    // cooldown check.
                    CourseAnimActivity.start(getContext(NotificationPresenter.this), 2);
                    // Declared in this case and reassigned in the later cases, because all cases
                    // of a switch share one scope.
                    JSONObject jsonObject = new JSONObject();
                    JsonUtil.put(jsonObject, "from", "cool");
                    Analytics.logEvent("bar", "click", jsonObject);
                    break;
                case "com.xtools.clean.mmmaster.lite.action.notification.clean":
                    if (isCoolingDown(0)) {
                        startCourseAnim(0);
                    } else {
                        context.startActivity(new Intent(context, CleanActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        jsonObject = new JSONObject();
                        JsonUtil.put(jsonObject, "from", "clean");
                        Analytics.logEvent("bar", "click", jsonObject);
                    }
                    break;
                case "com.xtools.clean.mmmaster.lite.action.notification.battery":
                    jsonObject = new JSONObject();
                    JsonUtil.put(jsonObject, "from", "battery");
                    Analytics.logEvent("bar", "click", jsonObject);
                    // Battery logs its click first, then opens the animation screen with type 3.
                    CourseAnimActivity.start(getContext(NotificationPresenter.this), 3);
                    break;
                case "com.xtools.clean.mmmaster.lite.action.notification.flashlight":
                    // Toggles from the stored state, then saves the new one; stored off turns the
                    // light on, saves true and logs status open.
                    boolean isOn = FlashlightHelper.isFlashlightOn(getContext(NotificationPresenter.this));
                    jsonObject = new JSONObject();
                    JsonUtil.put(jsonObject, "from", "flashlight");
                    if (!isOn) {
                        getFlashlightSwitch(NotificationPresenter.this).turnOnFlashlight();
                        FlashlightHelper.setFlashlightState(getContext(NotificationPresenter.this), true);
                        JsonUtil.put(jsonObject, "status", "open");
                    } else {
                        getFlashlightSwitch(NotificationPresenter.this).turnOffFlashlight();
                        FlashlightHelper.setFlashlightState(getContext(NotificationPresenter.this), false);
                        JsonUtil.put(jsonObject, "status", "close");
                    }
                    Analytics.logEvent("bar", "click", jsonObject);
                    break;
            }
        }
    }

    public void startCourseAnim(int featureType) {
        // Shared by the accelerate and clean branches; opens CourseAnimActivity with the
        // presenter's context rather than the receiver's.
        CourseAnimActivity.start(getContext(NotificationPresenter.this), featureType);
    }
}
