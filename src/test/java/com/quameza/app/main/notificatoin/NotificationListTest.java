package com.quameza.app.main.notificatoin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Notification;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.BasePresenter;
import app.core.NotificationContract;
import app.core.NotificationListFragment;
import app.core.NotificationView;
import app.core.ServiceLocator;

import com.quameza.app.core.notification.NotificationManagerService;
import com.xtools.clean.mmmaster.lite.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The notification cleaner list and the listener service, with the presenter (NotificationPresenter
 * compiles only with the home-screen issue) replaced by a contract that records its calls.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationListTest {

    /** Records what the screen and the service ask of the presenter. */
    public static class RecordingContract extends BasePresenter<NotificationView> implements NotificationContract {
        final List<String> calls = new ArrayList<>();

        public void init() { }
        public void setNotificationService(NotificationManagerService s) { calls.add("service " + (s != null)); }
        public void refreshNotifications() { calls.add("refresh"); }
        public void onNotificationPosted(StatusBarNotification sbn, boolean isNew) { calls.add("posted " + sbn.getKey() + " " + isNew); }
        public Notification buildOngoingNotification() { return null; }
        public void cancelAll() { calls.add("cancelAll"); }
        public void cancelNotification(String key) { calls.add("cancel " + key); }
        public void onShow() { calls.add("show"); }
        public void openNotificationSettings(Activity activity) { calls.add("settings"); }
    }

    private RecordingContract contract;

    @Before
    public void setUp() throws Exception {
        ServiceLocator.init(RuntimeEnvironment.getApplication());
        Method bind = ServiceLocator.class.getDeclaredMethod("bind", Class.class, Class.class);
        bind.setAccessible(true);
        bind.invoke(null, NotificationContract.class, RecordingContract.class);
        contract = (RecordingContract) ServiceLocator.getInstance().get(NotificationContract.class);
        contract.calls.clear();
    }

    private static StatusBarNotification sbn(int id, String title, long postTime) {
        Notification n = new Notification.Builder(RuntimeEnvironment.getApplication(), "c")
                .setContentTitle(title).setContentText("text " + id).build();
        return new StatusBarNotification("com.example", "com.example", id, null, Process.myUid(), 0,
                n, Process.myUserHandle(), null, postTime);
    }

    @Test
    public void listShowsNewestFirstAndClearsOneAndAll() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                "enabled_notification_listeners", "com.xtools.clean.mmmaster.lite/"
                        + NotificationManagerService.class.getName());
        NotificationListActivity activity = Robolectric.buildActivity(NotificationListActivity.class).setup().get();
        NotificationListFragment fragment = (NotificationListFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("fragment_notification");
        assertTrue(contract.calls.contains("show"));

        StatusBarNotification older = sbn(1, "older", 1000);
        StatusBarNotification newer = sbn(2, "newer", 2000);
        StatusBarNotification newest = sbn(3, "newest", 3000);
        contract.notifyListeners(v -> v.onNotificationsLoaded(Arrays.asList(newer, older)));
        contract.notifyListeners(v -> v.onNotificationPosted(newest, true));
        RecyclerView list = fragment.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("newest", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("older", ((TextView) list.getChildAt(2).findViewById(R.id.tv_title)).getText().toString());

        list.getChildAt(1).findViewById(R.id.tv_clear).performClick();
        assertTrue(contract.calls.contains("cancel " + newer.getKey()));
        assertEquals(Arrays.asList(newest, older), fragment.notifications);

        fragment.tvClearAll.performClick();
        assertTrue(contract.calls.contains("cancelAll"));
        assertTrue(fragment.notifications.isEmpty());
        assertEquals(View.VISIBLE, fragment.tvEmpty.getVisibility());
    }

    @Test
    public void withoutAccessTheListOffersTheListenerSettings() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                "enabled_notification_listeners", "");
        NotificationListActivity activity = Robolectric.buildActivity(NotificationListActivity.class).setup().get();
        NotificationListFragment fragment = (NotificationListFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("fragment_notification");
        assertEquals(View.VISIBLE, fragment.permissionView.getVisibility());

        fragment.permissionView.findViewById(R.id.tv_open_permission).performClick();
        assertEquals(Arrays.asList("settings"), contract.calls);
        assertTrue(core.PermissionFlags.notificationAccessPending);
    }

    @Test
    public void listenerServiceHandsPostsToThePresenter() {
        NotificationManagerService service = Robolectric.buildService(NotificationManagerService.class).create().get();
        StatusBarNotification posted = sbn(4, "posted", 4000);
        service.onNotificationPosted(posted);
        service.onNotificationRemoved(posted);

        assertEquals(Arrays.asList("service true", "refresh", "posted " + posted.getKey() + " true",
                "refresh", "posted " + posted.getKey() + " false"), contract.calls);
    }
}
