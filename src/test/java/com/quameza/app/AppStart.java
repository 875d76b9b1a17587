/*
 * Starts a local backend server before the test and stops it after, then walks the app from its
 * launcher intent through at most twelve screens. Each step builds the activity named by the
 * current intent, lets five seconds of main-looper time pass, and saves the window as a PNG. It
 * then takes the next activity the application started as the following step. The walk ends when
 * nothing new was started or the cap is hit.
 */
package com.quameza.app;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import server.BackendServer;

/**
 * The app's start under Robolectric, as Android starts it: HApplication, then the launcher
 * SplashActivity with its permissions granted (and the extra intent_extra_scene from -Dscene=...).
 * It follows each activity the app starts, lets its timers run, and saves a PNG of each screen it
 * reaches under target/screens/. Run: mvn -B test -Dtest=AppStart [-Dscene=pull_boost]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppStart {
    /**
     * Caps the walk so screens that keep starting one another cannot loop without end; indices 00
     * to 11 prefix the saved files.
     */
    private static final int MAX_SCREENS = 12;
    private static BackendServer server;

    @BeforeClass
    public static void startServer() {
        // A server that fails to start is only logged and the app run goes on; server stays null,
        // so stopServer skips it.
        try {
            server = new BackendServer(BackendServer.DEFAULT_PORT, new File(BackendServer.DEFAULT_CONFIG));
            server.start();
        } catch (IOException e) {
            System.out.println("server stand-in not started: " + e);
        }
    }

    @AfterClass
    public static void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void start() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A phone reports its memory (Robolectric's host reports none): 3 GB of 4 GB in use.
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4L << 30;
        // Shifts by 30 give gibibytes: 4 GiB total and 1 GiB available.
        memory.availMem = 1L << 30;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app, SplashActivity.class);
        // Only a non-empty scene property adds the extra; -Dscene= with no value gives a plain
        // launch.
        String scene = System.getProperty("scene");
        if (scene != null && !scene.isEmpty()) {
            launch.putExtra("intent_extra_scene", scene);
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        Intent next = launch;
        for (int i = 0; next != null && i < MAX_SCREENS; i++) {
            Activity activity = open(next);
            // Files are named by step then class, for example 00-SplashActivity.png, so they sort
            // in the order reached.
            save(activity, new File(dir, String.format("%02d-%s.png", i, activity.getClass().getSimpleName())));
            // Each call takes one queued start and returns null when none remain, which ends the
            // loop.
            next = shadowOf(app).getNextStartedActivity();
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup runs create, start, postCreate, resume and visible, so the window is laid out
            // before it is drawn.
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            // Five seconds lets the splash delay and other posted runnables fire, including any
            // that start the next screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            System.out.println("screen: " + cls.getName());
            return activity;
        } catch (ClassNotFoundException e) {
            // A component class that cannot be loaded fails the test at that screen.
            throw new IllegalStateException(e);
        }
    }

    private static void save(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        // createBitmap rejects zero dimensions, so a window without a measured size is skipped and
        // leaves no file.
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
