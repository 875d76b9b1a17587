/*
 * Tests that the lock screen shows the current time and the weekday and date, rewrites the time on
 * a minute-tick broadcast, and opens the notification list from its icon.
 */
package com.quameza.app.main.lock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.format.DateUtils;

import com.quameza.app.main.notificatoin.NotificationListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {

    @Test
    public void showsTimeAndDateAndFollowsTheClock() {
        // start and now bracket setup, so the shown time must match one of the two minutes.
        long start = System.currentTimeMillis();
        ActivityController<LockScreenActivity> controller = Robolectric.buildActivity(LockScreenActivity.class).setup();
        LockScreenActivity lock = controller.get();
        long now = System.currentTimeMillis();
        // The minute may turn while the screen starts; the clock then shows the start's minute.
        String time = lock.tvTime.getText().toString();
        if (!time.equals(DateUtils.formatDateTime(lock, now, DateUtils.FORMAT_SHOW_TIME))) {
            now = start;
        }
        assertEquals(DateUtils.formatDateTime(lock, now, DateUtils.FORMAT_SHOW_TIME), time);
        // The date line is the weekday and the date, each formatted on its own and joined by a
        // comma.
        assertEquals(DateUtils.formatDateTime(lock, now, DateUtils.FORMAT_SHOW_WEEKDAY) + ","
                + DateUtils.formatDateTime(lock, now, DateUtils.FORMAT_SHOW_DATE), lock.tvDate.getText().toString());

        // A minute tick writes the clock again.
        lock.tvTime.setText("");
        // The time text is cleared first, so a matching time after the tick broadcast shows that
        // the receiver wrote it again.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DateUtils.formatDateTime(lock, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME),
                lock.tvTime.getText().toString());

        // The notification icon starts NotificationListActivity.
        lock.ivNotification.performClick();
        assertEquals(NotificationListActivity.class.getName(),
                shadowOf(lock).getNextStartedActivity().getComponent().getClassName());
        controller.destroy();
    }
}
