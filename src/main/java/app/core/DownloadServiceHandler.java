/*
 * Work a download service hands off: binding, start commands, task removal, foreground mode and
 * notifications, plus adding and removing task entries. It holds the service only through the
 * WeakReference passed to setServiceRef and reports through the ServiceListener given to
 * setDownloadListener.
 */
package app.core;

import android.app.Notification;
import android.content.Intent;
import android.os.IBinder;

import com.ss.android.socialbase.downloader.downloader.DownloadService;

import java.lang.ref.WeakReference;

public interface DownloadServiceHandler<T extends DownloadService>{
    IBinder onBind(Intent intent);
    void setForegroundMode(boolean foregroundMode);

    void onTaskRemoved();
    void handleStartCommand(Intent intent, int flags, int startId);
    void addTask(TaskEntry taskEntry);

    void removeTask(TaskEntry taskEntry);
    void setServiceRef(WeakReference<T> serviceWrapper);
    void showNotification(int notificationId, Notification notification);
    void removeNotification(int notificationId);
    void setDownloadListener(ServiceListener serviceListener);
    void stopSelfSafely();

}
