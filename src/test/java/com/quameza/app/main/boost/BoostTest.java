/*
 * Runs the boost and deep boost screens against a shadowed activity manager with three running
 * processes: a user app, a system app and a third package that boost leaves out. MemoryShadow
 * gives each process the same memory figure, so the totals can be worked out. The boost tests
 * check which app is listed, that the checked one is stopped and the animation starts with type 1,
 * and that a recorded run goes straight there. The deep boost tests walk the guidance for
 * accessibility and overlay access by feeding activity results back, then check the popup added to
 * the window manager and the intent that returns when its icon animation ends.
 */
package com.quameza.app.main.boost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Debug;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import app.core.FeatureCooldowns;
import app.core.ServiceLocator;
import app.core.TaskCooldownManager;

import com.quameza.app.core.accessibility.AppStopAccessibilityService;
import com.quameza.app.main.anim.CourseAnimActivity;
import com.quameza.app.view.RotateIconView;
import com.xtools.clean.mmmaster.lite.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

import java.util.Arrays;

/**
 * Boost and deep boost: the running-app list, stopping the checked apps, the cooldown shortcut,
 * and deep boost's permission guidance, popup and hand-over to the animation.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BoostTest.MemoryShadow.class)
public class BoostTest {
    /**
     * The only app that boost lists; deep boost opens its settings page.
     */
    private static final String GAME = "com.example.game";
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ServiceLocator.init(app);
        // The registry keeps its cooldown manager between tests: start with no feature run.
        ((TaskCooldownManager) ServiceLocator.getInstance().getService(FeatureCooldowns.class)).prefs.edit().clear().commit();
        install(GAME, "Game", 0);
        install("com.vendor.launcher", "Launcher", ApplicationInfo.FLAG_SYSTEM);
        install("com.google.maps", "Maps", 0);
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // Each package gets its own pid, which MemoryShadow turns into a memory figure.
        shadowOf(am).setProcesses(Arrays.asList(process(GAME, 1001), process("com.vendor.launcher", 1002),
                process("com.google.maps", 1003)));
    }

    @Test
    public void boostListsRunningUserAppAndStopsIt() {
        BoostActivity activity = Robolectric.buildActivity(BoostActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Only the user app: the system app and the google package are left alone.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Game", activity.adapter.getApps().get(0).getAppName());
        // Worked figure: 2048 KB from MemoryShadow * 1024 = 2,097,152 bytes for the single listed
        // app.
        assertEquals(2048 * 1024, activity.getTotalSize());

        Button button = activity.findViewById(R.id.button);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        View row = list.getChildAt(0);
        // The first click unticks the only app, leaving nothing checked and the button off; the
        // second click ticks it again.
        row.performClick();
        assertFalse(button.isEnabled());
        row.performClick();
        button.performClick();

        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // The shadow keeps the package last passed to killBackgroundProcesses.
        assertEquals(GAME, shadowOf(am).getBackgroundPackage());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseAnimActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("course_anim_type", -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void boostCoolingDownGoesStraightToAnimation() {
        // Recording a run of type 1 now puts boost inside its cooldown.
        ServiceLocator.getInstance().getService(FeatureCooldowns.class).recordRun(1);
        BoostActivity activity = Robolectric.buildActivity(BoostActivity.class).setup().get();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseAnimActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("course_anim_type", -1));
        assertTrue(activity.isFinishing());
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // Null: no app was stopped on the way.
        assertEquals(null, shadowOf(am).getBackgroundPackage());
    }

    @Test
    public void deepBoostGuidesToPermissionsThenStopsAppsUnderPopup() {
        // Overlay access is off from the start, so both permissions are missing.
        ShadowSettings.setCanDrawOverlays(false);
        ActivityController<DeepBoostActivity> controller = Robolectric.buildActivity(DeepBoostActivity.class).setup();
        DeepBoostActivity activity = controller.get();
        ShadowActivity shadow = shadowOf(activity);
        Button button = activity.findViewById(R.id.button);

        // No accessibility access: the guidance sends the user to the accessibility settings.
        button.performClick();
        ShadowActivity.IntentForResult asked = confirmGuidance(shadow);
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, asked.intent.getAction());
        assertEquals(DeepBoostActivity.REQUEST_ACCESSIBILITY, asked.requestCode);

        // Back with the service on: the overlay permission is asked next.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                new ComponentName(app, AppStopAccessibilityService.class).flattenToString());
        // receiveResult hands the result to the activity with the request code it asked with.
        shadow.receiveResult(asked.intent, Activity.RESULT_OK, null);
        asked = confirmGuidance(shadow);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.intent.getAction());
        assertEquals(DeepBoostActivity.REQUEST_OVERLAY, asked.requestCode);

        // Both granted: the popup covers the screen and the app's settings page opens for the service.
        ShadowSettings.setCanDrawOverlays(true);
        shadow.receiveResult(asked.intent, Activity.RESULT_OK, null);
        ShadowWindowManagerImpl wm = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        // The popup is taken as the view added last to the window manager.
        View popup = wm.getViews().get(wm.getViews().size() - 1);
        RotateIconView riv = popup.findViewById(R.id.riv);
        assertNotNull(riv);
        Intent settings = shadow.getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + GAME, settings.getDataString());

        // The icon animation ends: the popup goes and the deep-boost animation opens.
        riv.animListener.onFinish();
        Intent back = shadow.getNextStartedActivity();
        assertEquals(DeepBoostActivity.class.getName(), back.getComponent().getClassName());
        // The returning intent goes in through newIntent, as for a screen that is already running.
        controller.newIntent(back);
        assertFalse(wm.getViews().contains(popup));
        Intent next = shadow.getNextStartedActivity();
        assertEquals(CourseAnimActivity.class.getName(), next.getComponent().getClassName());
        // Type 5 is the deep-boost animation.
        assertEquals(5, next.getIntExtra("course_anim_type", -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deepBoostPopupClosedStaysOnList() {
        ActivityController<DeepBoostActivity> controller = Robolectric.buildActivity(DeepBoostActivity.class).setup();
        // EXTRA_BOOST_FINISHED false stands for a popup closed before its animation ended.
        Intent closed = new Intent(app, DeepBoostActivity.class).putExtra(DeepBoostActivity.EXTRA_BOOST_FINISHED, false);
        controller.newIntent(closed);

        assertFalse(controller.get().isFinishing());
        assertEquals(null, shadowOf(controller.get()).getNextStartedActivity());
    }

    /** Presses the guidance dialog's confirm and returns the settings screen it asked for. */
    private static ShadowActivity.IntentForResult confirmGuidance(ShadowActivity shadow) {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_guidance_confirm).performClick();
        // Idling runs the work the confirm click posts before the recorded starts are read.
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult asked = shadow.getNextStartedActivityForResult();
        // Drop the started-activity records of the settings screen and the switch guide.
        while (shadow.getNextStartedActivity() != null) {
            // drain
        }
        return asked;
    }

    private void install(String pkg, String label, int flags) {
        // A bare PackageInfo is enough here: no version, APK or data folder is needed.
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** Each process uses 2048 KB (Robolectric's activity manager service reports no memory). */
    @Implements(ActivityManager.class)
    public static class MemoryShadow extends ShadowActivityManager {
        @Implementation
        protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
            // Index i of the result pairs with pids[i], so the array is as long as pids.
            Debug.MemoryInfo[] infos = new Debug.MemoryInfo[pids.length];
            for (int i = 0; i < pids.length; i++) {
                infos[i] = new Debug.MemoryInfo();
                infos[i].dalvikPss = 2048;
            }
            return infos;
        }
    }

    private static ActivityManager.RunningAppProcessInfo process(String pkg, int pid) {
        // The package list holds only the process's own package.
        return new ActivityManager.RunningAppProcessInfo(pkg, pid, new String[]{pkg});
    }
}
