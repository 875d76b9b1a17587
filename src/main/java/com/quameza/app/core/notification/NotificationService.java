/*
 * Runs as a sticky foreground service whose ongoing notification comes from the
 * NotificationContract handler in ServiceLocator. If the handler returns no notification, the
 * service stops itself during creation. START_STICKY asks the system to recreate the service after
 * it is killed, and binding is not supported because onBind returns null.
 */
package com.quameza.app.core.notification;

import app.core.NotificationContract;
import app.core.ServiceLocator;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

public class NotificationService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            NotificationContract notifier = ServiceLocator.getInstance().get(NotificationContract.class);
            Notification notification = notifier.buildOngoingNotification();

            // startForeground needs a notification, so without one the service stops instead of
            // running unpromoted.
            if (notification == null) {
                stopSelf();
                return;
            }

            // Uses notification id 21. If the lookup or startForeground throws, the service stops
            // as it does without a notification.
            startForeground(21, notification);
        } catch (Exception e) {
            e.printStackTrace();
            stopSelf();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing true also removes the ongoing notification.
        stopForeground(true);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
