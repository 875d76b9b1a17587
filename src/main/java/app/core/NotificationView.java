package app.core;

import android.service.notification.StatusBarNotification;

import java.util.List;

/**
 * A view of the posted notifications: the whole list (newest first), or one notification posted
 * (isNew true) or removed (false).
 */
public interface NotificationView {
    void onNotificationsLoaded(List<StatusBarNotification> notifications);

    void onNotificationPosted(StatusBarNotification sbn, boolean isNew);
}
