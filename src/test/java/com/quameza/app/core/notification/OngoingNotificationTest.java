/*
 * Checks the ongoing notification posted when the application starts, and what each button on its
 * layout does. postedAtStart drains started services until it reaches NotificationService, creates
 * it and reads the notification back by id 21. click inflates the notification's view, clicks one
 * button, runs the main looper and returns any activity started.
 */
package com.quameza.app.core.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.core.FeatureCooldowns;
import app.core.FlashlightHelper;
import app.core.ServiceLocator;
import app.core.TaskCooldownManager;

import com.quameza.app.main.anim.CourseAnimActivity;
import com.quameza.app.main.boost.BoostActivity;
import com.quameza.app.main.clean.CleanActivity;
import com.xtools.clean.mmmaster.lite.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The ongoing notification as HApplication starts it (NotificationContract.init, then
 * NotificationService in the foreground), and its action buttons through NotificationReceiver.
 */
@RunWith(RobolectricTestRunner.class)
public class OngoingNotificationTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void noCooldown() {
        // The registry's cooldown manager outlives a test's application: start each test cold.
        ((TaskCooldownManager) ServiceLocator.getInstance().get(FeatureCooldowns.class)).prefs.edit().clear().commit();
    }

    /** Creates the service HApplication started and returns the notification it posted. */
    private Notification postedAtStart() {
        Intent started = shadowOf(app).getNextStartedService();
        // Skips other services the application started; if NotificationService is absent the queue
        // returns null and getComponent throws.
        while (!NotificationService.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(app).getNextStartedService();
        }
        // Only create runs, so the notification being present shows it is posted while the service
        // is created.
        Robolectric.buildService(NotificationService.class, started).create();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getNotification(21);
    }

    /** Clicks the action's button on the notification's own view; returns the screen it opens. */
    private Intent click(Notification notification, int id) {
        // apply inflates the RemoteViews into a real view; clicking runs the pending intent on
        // that button, and idling delivers it before the queue is read.
        View view = notification.contentView.apply(app, null);
        view.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next != null) {
            // An activity started outside any activity needs FLAG_ACTIVITY_NEW_TASK, so each
            // opened screen must carry it; a button that opens nothing returns null.
            assertNotEquals(0, next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return next;
    }

    @Test
    public void ongoingNotificationIsPostedAtAppStart() {
        Notification notification = postedAtStart();
        assertEquals("com.xtools.clean.mmmaster.lite.ongoing", notification.getChannelId());
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals(R.layout.notification_on_going, notification.contentView.getLayoutId());
    }

    @Test
    public void eachActionOpensItsScreen() {
        Notification notification = postedAtStart();
        assertEquals(BoostActivity.class.getName(), click(notification, R.id.notification_accelerate).getComponent().getClassName());
        assertEquals(2, click(notification, R.id.notification_cpu).getIntExtra("course_anim_type", -1));
        assertEquals(CleanActivity.class.getName(), click(notification, R.id.notification_clean).getComponent().getClassName());
        assertEquals(3, click(notification, R.id.notification_battery).getIntExtra("course_anim_type", -1));

        // Flashlight opens no screen, so its effect is checked as the torch state flipping from
        // whatever it was.
        boolean torch = FlashlightHelper.isFlashlightOn(app);
        click(notification, R.id.notification_flashlight);
        assertEquals(!torch, FlashlightHelper.isFlashlightOn(app));
    }

    @Test
    public void whileCoolingDownAccelerateAndCleanGoStraightToTheAnimation() {
        Notification notification = postedAtStart();
        // With runs recorded for 1 and 0, both actions skip their feature screens and open
        // CourseAnimActivity directly: accelerate with type 1, clean with type 0.
        ServiceLocator.getInstance().get(FeatureCooldowns.class).recordRun(1);
        ServiceLocator.getInstance().get(FeatureCooldowns.class).recordRun(0);
        Intent boost = click(notification, R.id.notification_accelerate);
        assertEquals(CourseAnimActivity.class.getName(), boost.getComponent().getClassName());
        assertEquals(1, boost.getIntExtra("course_anim_type", -1));
        assertEquals(0, click(notification, R.id.notification_clean).getIntExtra("course_anim_type", -1));
    }
}
