/*
 * Tests the notification cleaner: the listener service's active notifications become the list in
 * NotificationListActivity, newest first. Rows can be cleared one at a time or all at once.
 * Notification access is granted or withheld by writing the secure setting
 * "enabled_notification_listeners" before the screen is built. The service is created first and
 * filled through its shadow. The list is laid out by hand so that its rows exist, and is read back
 * row by row.
 */
package com.quameza.app.main.notificatoin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.graphics.Typeface;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.NotificationListFragment;

import com.quameza.app.core.notification.NotificationManagerService;
import com.xtools.clean.mmmaster.lite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * The notification cleaner: NotificationListActivity's list filled by the real NotificationPresenter
 * from the real listener service, NotificationManagerService.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationListTest {

    /**
     * Builds a posted notification for package "com.example" on channel "c" with the given id,
     * title and post time; the content text carries the id.
     */
    private static StatusBarNotification sbn(int id, CharSequence title, long postTime) {
        Notification n = new Notification.Builder(RuntimeEnvironment.getApplication(), "c")
                .setContentTitle(title).setContentText("text " + id).build();
        return new StatusBarNotification("com.example", "com.example", id, null, Process.myUid(), 0,
                n, Process.myUserHandle(), null, postTime);
    }

    private static NotificationListFragment openList(String enabledListeners) {
        // The setting holds "package/class" names of enabled listeners; an empty string leaves no
        // listener enabled.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                "enabled_notification_listeners", enabledListeners);
        NotificationListActivity activity = Robolectric.buildActivity(NotificationListActivity.class).setup().get();
        // The list fragment is looked up by its tag, "fragment_notification".
        return (NotificationListFragment) activity.getSupportFragmentManager().findFragmentByTag("fragment_notification");
    }

    private static String title(RecyclerView list, int row) {
        // Reads a row's title from the laid-out child views, so the list must be measured and laid
        // out first.
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void listShowsPostedNotificationsNewestFirstAndClearsOneAndAll() {
        NotificationManagerService service = Robolectric.buildService(NotificationManagerService.class).create().get();
        SpannableString styledTitle = new SpannableString("older");
        // The bold span checks that a styled title still shows as its plain text, "older", in the
        // row.
        styledTitle.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, 0);
        StatusBarNotification older = sbn(1, styledTitle, 1000);
        StatusBarNotification newer = sbn(2, "newer", 2000);
        shadowOf(service).addActiveNotification(older);
        shadowOf(service).addActiveNotification(newer);
        // A notification with an empty title and the latest post time, 5000, is not listed: the
        // list holds only newer (2000) and older (1000), in that order.
        shadowOf(service).addActiveNotification(sbn(5, "", 5000));
        NotificationListFragment fragment = openList("com.xtools.clean.mmmaster.lite/"
                + NotificationManagerService.class.getName());
        assertEquals(Arrays.asList(newer, older), fragment.notifications);

        StatusBarNotification newest = sbn(3, "newest", 3000);
        shadowOf(service).addActiveNotification(newest);
        // Posting through the listener callback adds the new notification to the open list without
        // reopening the screen.
        service.onNotificationPosted(newest);
        RecyclerView list = fragment.recyclerView;
        // measure(0, 0) passes unspecified size specs, and layout to 1080x1920 makes the
        // RecyclerView create its rows so getChildAt works.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("newest", title(list, 0));
        assertEquals("older", title(list, 2));

        // Row 1 is newer, since rows run newest, newer, older. Clearing it removes it from the
        // list, and the service's active count falls from 4 to 3.
        list.getChildAt(1).findViewById(R.id.tv_clear).performClick();
        assertEquals(Arrays.asList(newest, older), fragment.notifications);
        assertEquals(3, service.getActiveNotifications().length);

        // Clear all cancels every active notification in the service, empties the list and shows
        // the empty view.
        fragment.tvClearAll.performClick();
        assertEquals(0, service.getActiveNotifications().length);
        assertTrue(fragment.notifications.isEmpty());
        assertEquals(View.VISIBLE, fragment.tvEmpty.getVisibility());
    }

    @Test
    public void withoutAccessTheListOpensTheListenerSettings() {
        // With no listener enabled, the permission view is shown instead of the list.
        NotificationListFragment fragment = openList("");
        assertEquals(View.VISIBLE, fragment.permissionView.getVisibility());

        fragment.permissionView.findViewById(R.id.tv_open_permission).performClick();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS,
                shadowOf(fragment.requireActivity()).getNextStartedActivity().getAction());
        // Opening the listener settings sets the flag that marks notification access as pending.
        assertTrue(core.PermissionFlags.notificationAccessPending);
    }
}
