/*
 * Drives the launcher, the home screen and its entry points under Robolectric, checking which
 * activity each action starts. Helpers grant permissions and run the splash to collect its started
 * intents, build home from the first of them, and click a view to confirm the class it starts.
 * That target is then built so its own start-up code runs too. Tests advance the main looper by
 * explicit amounts, so timed behavior runs only when a test idles past it. The started-activity
 * queue is cleared after each navigation so later checks read only new starts.
 */
package com.quameza.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.quameza.app.main.AboutActivity;
import com.quameza.app.main.ExitActivity;
import com.quameza.app.main.FeatureFlowTest;
import com.quameza.app.main.MainActivity;
import com.quameza.app.main.anim.CourseAnimActivity;
import com.quameza.app.main.appmanager.UninstallAppActivity;
import com.quameza.app.main.boost.BoostActivity;
import com.quameza.app.main.boost.DeepBoostActivity;
import com.quameza.app.main.clean.CleanActivity;
import com.quameza.app.main.clean.DeepCleanActivity;
import com.quameza.app.main.clean.VideoCleanActivity;
import com.quameza.app.main.morefunction.MoreActivity;
import com.quameza.app.main.notificatoin.NotificationListActivity;
import com.quameza.app.main.wechat.WeChatCleanActivity;
import com.quameza.app.main.widget.RateUsDialog;
import com.xtools.clean.mmmaster.lite.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.core.ResultCalculator;
import app.core.ServiceLocator;

import butterknife.internal.DebouncingOnClickListener;

/** The app's start and home screen: splash to home, tiles, drawer, More entries, Back, scenes. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Granted before each splash build so the splash can go on to home; the refusal test builds
     * the splash without them to get the prompt.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Before
    public void clickable() throws ReflectiveOperationException {
        // ButterKnife's click debounce is re-enabled by a main-looper post, which a test that ends
        // right after a click leaves unrun for the next one.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so null stands as the receiver; setting it true before each test
        // lets the first click register.
        enabled.setBoolean(null, true);
    }

    /** Starts the splash (with the scene extra, if any); returns the started intents in order. */
    private List<Intent> splash(String scene) {
        shadowOf(app).grantPermissions(PERMISSIONS);
        Intent launch = new Intent(app, SplashActivity.class);
        if (scene != null) {
            launch.putExtra("intent_extra_scene", scene);
        }
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Idles exactly the splash's own delay so its timed navigation fires; a shorter idle would
        // leave no started intent, and get(0) would fail.
        idle(splash.getSplashDelay());
        List<Intent> started = new ArrayList<>(); // Robolectric hands them back newest first
        // Inserting each polled intent at index 0 reverses that order, so the list runs oldest
        // first: home at 0 and, with a scene, the scene screen at 1.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; started.add(0, i)) { }
        assertEquals(MainActivity.class.getName(), started.get(0).getComponent().getClassName());
        return started;
    }

    private MainActivity home() {
        // Builds home from the intent the splash really started, so its extras reach MainActivity;
        // the clear then drops starts made during home's own setup.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, splash(null).get(0)).setup().get();
        shadowOf(app).clearNextStartedActivities();
        return activity;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Clicks the view and checks the screen it starts, then builds that screen. */
    private Intent opens(Activity from, int id, Class<? extends Activity> expected) {
        from.findViewById(id).performClick();
        // Ten milliseconds of idling runs navigation that the click posts rather than performs at
        // once.
        idle(10);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(from.getResources().getResourceEntryName(id), expected.getName(), next.getComponent().getClassName());
        // Building the target runs its start-up code; playOut lets an animation screen finish, and
        // the clear drops what it started, such as its result page, before the caller's next
        // click.
        playOut(Robolectric.buildActivity(expected, next).setup().get());
        shadowOf(app).clearNextStartedActivities();
        return next;
    }

    /**
     * Lottie reads an animation screen's asset on a worker thread; lets the screen play to its
     * end, so that the result page it opens comes before the next click.
     */
    private static void playOut(Activity screen) {
        idle(10);
        if (screen instanceof CourseAnimActivity) {
            FeatureFlowTest.waitFor(screen::isFinishing);
        }
    }

    private void installShortVideoApp() {
        // Registers the package in the shadow package manager; with it installed, the home video
        // tile and the More entry open VideoCleanActivity.
        PackageInfo aweme = new PackageInfo();
        aweme.packageName = "com.ss.android.ugc.aweme";
        shadowOf(app.getPackageManager()).installPackage(aweme);
    }

    @Test
    public void splashLeadsHomeWithCleanCountAfterRing() {
        List<Intent> started = splash(null);
        assertEquals(1, started.size());
        MainActivity home = Robolectric.buildActivity(MainActivity.class, started.get(0)).create().start().resume().get();
        assertEquals(View.GONE, home.mTvCleanTip.getVisibility());

        // 4100 ms of main-looper time lets the ring finish; only then do the tip with the clean
        // count and the progress ring show.
        idle(4100);
        int count = ServiceLocator.getInstance().get(ResultCalculator.class).getCleanCount();
        assertEquals(View.VISIBLE, home.mTvCleanTip.getVisibility());
        assertEquals(home.getString(R.string.main_header_clean_tip_text, count), home.mTvCleanTip.getText().toString());
        assertEquals(View.VISIBLE, home.mCircleProgressView.getVisibility());
        // Progress is the clean count over 100, for example a count of 45 gives 0.45, and it must
        // match exactly.
        assertEquals(count / 100f, home.mCircleProgressView.progress, 0f);
    }

    @Test
    public void refusedPermissionShowsBlockingDialog() {
        // Built without granting, so the splash requests permissions and waits on the result given
        // below.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNotNull(shadowOf(splash).getLastRequestedPermission());
        // Results align by index with PERMISSIONS, so only READ_PHONE_STATE is denied and the
        // other two are granted (0 is PERMISSION_GRANTED).
        splash.onRequestPermissionsResult(1024, PERMISSIONS, new int[]{PackageManager.PERMISSION_DENIED, 0, 0});
        idle(3000);
        assertFalse(splash.isFinishing());

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Back leaves the dialog showing, so it cannot be dismissed that way; only the positive
        // button moves on, opening the app's details settings and finishing the splash.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(10);
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void tilesOpenTheirFeatures() {
        MainActivity home = home();
        opens(home, R.id.fl_boost, BoostActivity.class);
        // Battery and cooler share CourseAnimActivity and differ only in course_anim_type: 3 for
        // battery, 2 for cooler.
        assertEquals(3, opens(home, R.id.fl_battery_saver, CourseAnimActivity.class).getIntExtra("course_anim_type", -1));
        assertEquals(2, opens(home, R.id.fl_cooler, CourseAnimActivity.class).getIntExtra("course_anim_type", -1));
        opens(home, R.id.fl_wechat, WeChatCleanActivity.class);
        opens(home, R.id.fl_more_function, MoreActivity.class);
        // Without the video package installed, this tile opens DeepBoostActivity.
        opens(home, R.id.fl_video_clear, DeepBoostActivity.class);
        opens(home, R.id.iv_inside_circle, CleanActivity.class);

        installShortVideoApp();
        opens(home(), R.id.fl_video_clear, VideoCleanActivity.class);
    }

    @Test
    public void drawerItems() {
        MainActivity home = home();
        home.findViewById(R.id.tv_title).performClick();
        // The 320 by 470 canvas serves only as a drawing target; 40 frames 16 ms apart give about
        // 640 ms of slide before the drawer is checked open.
        Canvas frame = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 40; i++) {
            home.getWindow().getDecorView().draw(frame); // the drawer slides in as frames draw
            idle(16);
        }
        assertTrue(home.drawerLayout.isDrawerOpen(Gravity.START));

        home.findViewById(R.id.tv_rate_us).performClick();
        idle(10);
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate instanceof RateUsDialog && rate.isShowing());
        rate.dismiss();

        // Terms and privacy start a VIEW intent for an https link rather than an app screen, so
        // only action and scheme are checked.
        for (int id : new int[]{R.id.tv_term_of_service, R.id.tv_privacy}) {
            home.findViewById(id).performClick();
            idle(10);
            Intent web = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, web.getAction());
            assertEquals("https", web.getData().getScheme());
        }
        opens(home, R.id.tv_contact_us, AboutActivity.class);
    }

    @Test
    public void moreEntriesOpenTheirFeatures() {
        installShortVideoApp(); // the short-video entry is offered only then
        // The More screen is built from the intent the home tile really started, and every entry
        // is clicked on that one instance.
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class,
                opens(home(), R.id.fl_more_function, MoreActivity.class)).setup().get();
        opens(more, R.id.tv_boost, BoostActivity.class);
        opens(more, R.id.tv_clean, CleanActivity.class);
        opens(more, R.id.tv_deep_boost, DeepBoostActivity.class);
        assertEquals(3, opens(more, R.id.tv_battery, CourseAnimActivity.class).getIntExtra("course_anim_type", -1));
        assertEquals(2, opens(more, R.id.tv_cooler, CourseAnimActivity.class).getIntExtra("course_anim_type", -1));
        opens(more, R.id.tv_deep_clean, DeepCleanActivity.class);
        opens(more, R.id.tv_notification_cleaner, NotificationListActivity.class);
        opens(more, R.id.tv_app_manager, UninstallAppActivity.class);
        opens(more, R.id.tv_wechat_cleaner, WeChatCleanActivity.class);
        opens(more, R.id.tv_video_cleaner, VideoCleanActivity.class);
        more.findViewById(R.id.iv_close).performClick();
        idle(10);
        assertTrue(more.isFinishing());
    }

    @Test
    public void backOnHomeOpensExitScreen() {
        MainActivity home = home();
        // Back goes straight to onKeyDown; home starts the exit screen and finishes, and the exit
        // screen is then built so its setup runs too.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Intent exit = shadowOf(app).getNextStartedActivity();
        assertEquals(ExitActivity.class.getName(), exit.getComponent().getClassName());
        assertTrue(home.isFinishing());
        Robolectric.buildActivity(ExitActivity.class, exit).setup();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void sceneExtraOpensSceneOverHome() {
        // The arrays align by index: each scene maps to its screen and the course_anim_type it
        // must carry, -1 where the screen gets none.
        String[] scenes = {"pull_boost", "pull_battery", "pull_cool", "pull_clean"};
        Class<?>[] screens = {BoostActivity.class, CourseAnimActivity.class, CourseAnimActivity.class, CleanActivity.class};
        int[] animTypes = {-1, 3, 2, -1};
        for (int i = 0; i < scenes.length; i++) {
            List<Intent> started = splash(scenes[i]);
            assertEquals(2, started.size());
            Intent scene = started.get(1);
            assertEquals(scenes[i], screens[i].getName(), scene.getComponent().getClassName());
            assertEquals(animTypes[i], scene.getIntExtra("course_anim_type", -1));
            // Home and the scene screen are built in start order, then the queue is cleared, so
            // the next scene's splash sees only its own starts.
            Robolectric.buildActivity(MainActivity.class, started.get(0)).setup();
            playOut(Robolectric.buildActivity((Class<? extends Activity>) screens[i], scene).setup().get());
            shadowOf(app).clearNextStartedActivities();
        }
    }
}
