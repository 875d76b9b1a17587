/*
 * Passes system notification-listener callbacks on to a handler fetched from ServiceLocator.
 * onCreate registers this service with the handler and onDestroy unregisters it, so the handler
 * refers to the service only while the service lives. On connect, a pending permission flag in
 * PermissionFlags is logged and cleared, and then the handler refreshes. Each post or removal
 * refreshes the handler and then forwards the notification with a flag.
 */
package com.quameza.app.core.notification;

import app.core.Analytics;
import app.core.NotificationContract;
import core.PermissionFlags;
import app.core.ServiceLocator;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

public class NotificationManagerService extends NotificationListenerService {

    /**
     * Assigned once in onCreate from the locator, and the later callbacks skip the handler when it
     * is null.
     */
    public NotificationContract notificationHandler;

    @Override
    public void onCreate() {
        super.onCreate();

        notificationHandler = ServiceLocator.getInstance().get(NotificationContract.class);
        notificationHandler.setNotificationService(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (notificationHandler != null) {
            notificationHandler.setNotificationService(null);
        }
    }

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();

        // The flag is cleared right after logging, so a reconnect does not log the same permission
        // event again.
        if (PermissionFlags.notificationAccessPending) {
            Analytics.logEvent("notification", "permission", null);
            PermissionFlags.notificationAccessPending = false;
        }

        if (notificationHandler != null) {
            notificationHandler.refreshNotifications();
        }
    }

    @Override
    public void onListenerDisconnected() {
        super.onListenerDisconnected();
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        // refreshNotifications runs before onNotificationPosted. The boolean is true for a post and
        // false for a removal.
        if (notificationHandler != null) {
            notificationHandler.refreshNotifications();
            notificationHandler.onNotificationPosted(sbn, true);
        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        if (notificationHandler != null) {
            notificationHandler.refreshNotifications();
            notificationHandler.onNotificationPosted(sbn, false);
        }
    }
}
