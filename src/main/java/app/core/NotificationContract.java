package app.core;

import android.app.Activity;
import android.app.Notification;
import android.service.notification.StatusBarNotification;

import com.quameza.app.core.notification.NotificationManagerService;

/**
 * The notification presenter as its users see it: the ongoing notification of NotificationService,
 * and the posted notifications that NotificationManagerService hands over for the cleaner list
 * (NotificationView listeners).
 */
public interface NotificationContract {
    void init();

    void setNotificationService(NotificationManagerService notificationService);

    void refreshNotifications();

    void onNotificationPosted(StatusBarNotification sbn, boolean isNew);

    Notification buildOngoingNotification();

    void cancelAll();

    void cancelNotification(String key);

    void onShow();

    void openNotificationSettings(Activity activity);

    void addListener(NotificationView view);

    void removeListener(NotificationView view);
}
