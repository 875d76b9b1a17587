/*
 * Drives whole feature runs through the real activities under Robolectric: open a feature screen,
 * wait for its scan, press its button, then follow the animation screen to the result page and
 * read its figure. Files are written at exact sizes on the shadowed external storage, so each
 * expected figure can be worked out from those sizes, and the tests then check which files were
 * deleted. waitFor lets background threads work by sleeping the test thread and moving the main
 * looper's clock on in turn. hold blocks a scanner's executor so a screen can be torn down or
 * opened again while its scan is still queued. Started activities are taken one at a time from the
 * application's shadow, so each test consumes or drains them in the order the screens start them.
 */
package com.quameza.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.core.AdFileScanner;
import app.core.FeatureCooldowns;
import app.core.JunkScanner;
import app.core.JunkScanManager;
import app.core.ServiceLocator;
import core.ScanTask;
import app.core.TaskCooldownManager;

import com.quameza.app.main.anim.CourseAnimActivity;
import com.quameza.app.main.boost.BoostActivity;
import com.quameza.app.main.boost.DeepBoostActivity;
import com.quameza.app.main.clean.CleanActivity;
import com.quameza.app.main.clean.DeepCleanActivity;
import com.quameza.app.main.clean.VideoCleanActivity;
import com.quameza.app.main.result.CompletePageActivity;
import com.quameza.app.main.wechat.WeChatCleanActivity;
import com.xtools.clean.mmmaster.lite.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.function.BooleanSupplier;

/**
 * Each feature run from its screen, with real files on external storage for the cleaning ones, to
 * the animation and the result page with the figures of the work done; a feature run again within
 * its cooldown; the result page's cards opening their features.
 */
@RunWith(RobolectricTestRunner.class)
public class FeatureFlowTest {
    /**
     * The short-video cleaning tests write under this folder, relative to external storage.
     */
    private static final String AWEME_CACHE = "Android/data/com.ss.android.ugc.aweme/cache/";
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // With storage permissions granted and storage mounted, the scanners can see the files
        // written under getExternalStorageDirectory.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The registry's services live across tests: the junk scanner reads the storage state when
        // made, so it is made anew; no feature has run yet.
        AdFileScanner.instance = null;
        ((TaskCooldownManager) ServiceLocator.getInstance().getService(FeatureCooldowns.class)).prefs.edit().clear().commit();
    }

    @Test
    public void junkCleanAfterHomeScanThenAgainWithinCooldown() throws IOException {
        // Worked figure: 3072 + 1024 bytes = 4096, shown as 4.0KB; unticking the 1024-byte
        // residual group leaves 3072, shown as 3.0KB.
        File ad = write("ByteDownload/ad.apk", 3072);
        File residual = write("baidu/tempdata/t.dat", 1024);
        // The home screen scans at app open; the clean screen is opened after that scan is done.
        JunkScanner scanner = ServiceLocator.getInstance().getService(JunkScanner.class);
        scanner.startScan();
        // The home scan must finish first, so the clean screen opens with a finished result to
        // show.
        waitFor(() -> !scanner.isRunning());
        // Back during a scan, then the screen again: it shows the last scan's size, not the time
        // the dropped scan was asked for.
        Intent intent = new Intent(app, CleanActivity.class);
        // The first screen's scan queues behind the blocked task, so destroying that screen drops
        // a scan that has not run yet.
        CountDownLatch held = hold(((JunkScanManager) scanner).executor);
        Robolectric.buildActivity(CleanActivity.class, intent).setup().destroy();
        // Opened again while the dropped scan still runs, the screen gets that scan's result.
        ActivityController<CleanActivity> early = Robolectric.buildActivity(CleanActivity.class, intent).setup();
        // Releasing the worker lets the queued scan run; its result must reach the second screen,
        // which enables its button.
        held.countDown();
        waitFor(() -> early.get().mButton.isEnabled());
        early.destroy();
        waitFor(() -> !scanner.isRunning());
        // With the worker held again, the new screen has no fresh result, so the first 4.0KB comes
        // from the last finished scan; after release the files are unchanged, so the figure stays
        // 4.0KB.
        held = hold(((JunkScanManager) scanner).executor);
        CleanActivity clean = Robolectric.buildActivity(CleanActivity.class, intent).setup().get();
        assertEquals("4.0KB", figure(clean));
        held.countDown();
        waitFor(() -> clean.mButton.isEnabled());
        assertEquals("4.0KB", figure(clean));
        // Unticking the residual group unticks its rows: the figure and the clean leave them out.
        clean.mRecyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("3.0KB", figure(clean));
        clean.mButton.performClick();

        // Type 0 is junk clean. The ad APK goes, the unticked residual file stays, and only its
        // 3.0KB are reported.
        CompletePageActivity page = runAnimation(next(), 0);
        assertFalse(ad.exists());
        assertTrue(residual.exists());
        assertEquals(app.getString(R.string.complete_info_storage, "3.0KB"), info(page));
        assertFalse(cardTitles(page).contains(app.getString(R.string.clean_text)));

        // Within its cooldown the screen goes straight to the animation, and nothing new is told.
        open(CleanActivity.class, new Intent(app, CleanActivity.class));
        assertEquals(app.getString(R.string.complete_info_over), info(runAnimation(next(), 0)));
    }

    @Test
    public void boostAndDeepBoostShowMemoryFigure() {
        // Boost is type 1. The freed amount is not set by this test, so the expected text is built
        // from the page's own resultValue.
        BoostActivity boost = open(BoostActivity.class, new Intent(app, BoostActivity.class));
        boost.mButton.performClick();
        CompletePageActivity page = runAnimation(next(), 1);
        assertEquals(app.getString(R.string.complete_info_booster, page.resultValue), info(page));

        // Deep boost's popup hands back with its icon animation ended.
        Intent back = new Intent(app, DeepBoostActivity.class).putExtra(DeepBoostActivity.EXTRA_BOOST_FINISHED, true);
        // newIntent delivers the popup's return with EXTRA_BOOST_FINISHED true, which leads to the
        // deep-boost animation of type 5.
        Robolectric.buildActivity(DeepBoostActivity.class).setup().newIntent(back);
        page = runAnimation(next(), 5);
        assertEquals(app.getString(R.string.complete_info_booster, page.resultValue), info(page));
        List<String> cards = cardTitles(page);
        // After a boost, neither boost card is offered again.
        assertFalse(cards.contains(app.getString(R.string.boost_text)));
        assertFalse(cards.contains(app.getString(R.string.deep_boost_text)));
    }

    @Test
    public void coolerAndBatterySaverShowBatteryFigures() {
        // EXTRA_TEMPERATURE is in tenths of a degree, so 365 shows as 36 in the cooler result,
        // with the fraction dropped; level 80 shows as 80.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 365).putExtra(BatteryManager.EXTRA_LEVEL, 80));
        // Home's cooler and battery tiles start the animation screen with types 2 and 3.
        MainActivity main = open(MainActivity.class, new Intent(app, MainActivity.class));
        // Anything the home screen started would otherwise be read as the tile's intent.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drop what the home screen started
        }
        main.findViewById(R.id.fl_cooler).performClick();
        CompletePageActivity page = runAnimation(next(), 2);
        assertEquals(app.getString(R.string.complete_info_cooldown, 36), info(page));
        main.findViewById(R.id.fl_battery_saver).performClick();
        page = runAnimation(next(), 3);
        assertEquals(app.getString(R.string.complete_info_save_battery, 80), info(page));
    }

    @Test
    public void deepCleanDeletesBigFilesApksAndLogs() throws IOException {
        // Worked figure: 10 MiB + 1 MiB + 1 MiB = 12,582,912 bytes, expected as 12.58 MB, which is
        // the byte count over 1,000,000 to two decimals.
        File big = write("Movies/big.mp4", 10 * 1024 * 1024);
        File apk = write("Download/old.apk", 1024 * 1024);
        File log = write("logs/app.log", 1024 * 1024);
        DeepCleanActivity deep = open(DeepCleanActivity.class, new Intent(app, DeepCleanActivity.class));
        waitFor(() -> deep.mButton.isEnabled());
        // One group for each kind: the big video, the APK and the log.
        assertEquals(3, deep.adapter.getGroups().size());
        deep.mButton.performClick();

        CompletePageActivity page = runAnimation(next(), 4);
        // Deleting may end after the result page is open, so the test polls for it.
        waitFor(() -> !big.exists() && !apk.exists() && !log.exists());
        assertEquals(app.getString(R.string.complete_info_storage, "12.58 MB"), info(page));
    }

    @Test
    public void shortVideoCleanDeletesVideoCacheAndJunk() throws IOException {
        // Worked figure: 4096 + 1024 = 5120 bytes, shown as 5.0KB on the result page.
        File video = write(AWEME_CACHE + "video/v1.mp4", 4096);
        File junk = write(AWEME_CACHE + "tmp/a.tmp", 1024);
        // Back, then the screen again before the first scan ran: only the newer scan tells it.
        ScanTask task = ServiceLocator.getInstance().get(ScanTask.class);
        // The first screen's scan queues behind the held task, and Back leaves before it runs; the
        // second screen's scan queues behind it.
        CountDownLatch held = hold(task.executor);
        Robolectric.buildActivity(VideoCleanActivity.class).setup().get().onBackPressed();
        VideoCleanActivity clean = open(VideoCleanActivity.class, new Intent(app, VideoCleanActivity.class));
        held.countDown();
        waitFor(() -> clean.mButton.isEnabled());
        // Five more seconds of looper time give any late delivery from the dropped scan room to
        // arrive before the screen's state is checked.
        idle(5000);
        assertEquals(1, clean.mGroups.size());
        assertEquals(app.getString(R.string.li_ji_clean), clean.mButton.getText().toString());
        clean.mButton.performClick();

        // Type 7 is the short-video animation.
        CompletePageActivity page = runAnimation(next(), 7);
        assertFalse(video.exists());
        assertFalse(junk.exists());
        assertEquals(app.getString(R.string.complete_info_wechat, "5.0KB"), info(page));
    }

    @Test
    public void shortVideoCleanWithEmptyCacheTellsNothingFound() throws Exception {
        // Only the empty cache folder exists, so the scan finds nothing.
        new File(Environment.getExternalStorageDirectory(), AWEME_CACHE).mkdirs();
        // A screen torn down other than by Back is told nothing more of its scan.
        ScanTask task = ServiceLocator.getInstance().get(ScanTask.class);
        CountDownLatch held = hold(task.executor);
        Robolectric.buildActivity(VideoCleanActivity.class).setup().destroy();
        held.countDown();
        // get() blocks until an empty task, submitted after the release, has completed.
        task.executor.submit(() -> { }).get();
        idle(1000);
        // No started activity means the torn-down screen did nothing with its scan's result.
        assertNull(shadowOf(app).getNextStartedActivity());
        open(VideoCleanActivity.class, new Intent(app, VideoCleanActivity.class));
        // With nothing found, the run goes to the animation and the result tells
        // complete_info_over.
        assertEquals(app.getString(R.string.complete_info_over), info(runAnimation(next(), 7)));
    }

    @Test
    public void weChatCleanDeletesLogsKeepsChatImagesThenAgainWithinCooldown() throws IOException {
        // Worked figure: only the 2048-byte log counts, shown as 2.0KB; the chat image is kept.
        File log = write("tencent/MicroMsg/xlog/a.xlog", 2048);
        File image = write("tencent/MicroMsg/acc1/image2/i.jpg", 1024);
        CompletePageActivity page = runWeChat();
        assertFalse(log.exists());
        assertTrue(image.exists());
        assertEquals(app.getString(R.string.complete_info_wechat, "2.0KB"), info(page));

        // A new log is written, yet the run inside the cooldown reports complete_info_over rather
        // than a size.
        write("tencent/MicroMsg/xlog/b.xlog", 2048);
        assertEquals(app.getString(R.string.complete_info_over), info(runWeChat()));
    }

    @Test
    public void resultCardsOpenTheirFeatures() {
        // The same extras the animation screen sends: type 0 and a size string.
        Intent result = new Intent(app, CompletePageActivity.class).putExtra("optimize_type", 0)
                .putExtra("clean_memory_size", "1.0KB");
        // Targets in card order. The cooler and battery cards go through the animation screen, so
        // their entries are anim types rather than class names.
        List<String> expected = Arrays.asList(BoostActivity.class.getName(), "2", "3",
                DeepCleanActivity.class.getName(), DeepBoostActivity.class.getName(),
                WeChatCleanActivity.class.getName(), VideoCleanActivity.class.getName());
        for (int i = 0; i < expected.size(); i++) {
            CompletePageActivity page = open(CompletePageActivity.class, result);
            // Card i + 1, because position 0 is the header with the figure.
            card(page, i + 1).findViewById(R.id.tv_execute).performClick();
            Intent started = next();
            String name = started.getComponent().getClassName();
            if (name.equals(CourseAnimActivity.class.getName())) {
                name = String.valueOf(started.getIntExtra("course_anim_type", -1));
            }
            assertEquals(expected.get(i), name);
            // Each card closes the result page as it opens its feature.
            assertTrue(page.isFinishing());
        }
    }

    private CompletePageActivity runWeChat() {
        WeChatCleanActivity clean = open(WeChatCleanActivity.class, new Intent(app, WeChatCleanActivity.class));
        waitFor(() -> clean.cleanButton.isEnabled());
        clean.cleanButton.performClick();
        // Type 6 is the WeChat clean animation.
        return runAnimation(next(), 6);
    }

    /**
     * Plays the animation screen to its end (Lottie reads its asset on a worker thread); the result
     * interstitial has no fill.
     */
    private CompletePageActivity runAnimation(Intent intent, int type) {
        // The intent is checked before it is opened, so a wrong target fails here and not in a
        // later wait.
        assertEquals(CourseAnimActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(type, intent.getIntExtra("course_anim_type", -1));
        CourseAnimActivity anim = open(CourseAnimActivity.class, intent);
        waitFor(anim::isFinishing);
        Intent result = next();
        // The result page gets the same type as the animation it came from.
        assertEquals(type, result.getIntExtra("optimize_type", -1));
        CompletePageActivity page = open(CompletePageActivity.class, result);
        // The header with the figure heads the list, in sight.
        assertTrue(page.completeView.isShown());
        return page;
    }

    private static String figure(CleanActivity clean) {
        // The number and the unit sit in separate views, for example "4.0" and "KB", joined into
        // "4.0KB".
        return clean.mTvValue.getText() + "" + clean.mTvSymbolDisk.getText();
    }

    /** Keeps a scanner's worker busy until the latch is counted down. */
    private static CountDownLatch hold(Executor worker) {
        CountDownLatch latch = new CountDownLatch(1);
        // The returned latch must be counted down, or the queued task blocks the worker for good.
        // An interrupt sets the flag again and ends the task.
        worker.execute(() -> {
            try {
                latch.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        return latch;
    }

    private List<String> cardTitles(CompletePageActivity page) {
        List<String> titles = new ArrayList<>();
        // Starts at 1, skipping the header row at position 0.
        for (int i = 1; i < page.adapter.getItemCount(); i++) {
            titles.add(((TextView) card(page, i).findViewById(R.id.tv_title)).getText().toString());
        }
        return titles;
    }

    private static View card(CompletePageActivity page, int position) {
        // Scrolling then idling lets the list bind the row; findViewHolderForAdapterPosition gives
        // null for a row that is not bound.
        page.recyclerView.scrollToPosition(position);
        idle(100);
        return page.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String info(CompletePageActivity page) {
        return page.infoText.getText().toString();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() runs create, start and resume; the second of looper time then lets work the
        // screen posted run.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(1000);
        return activity;
    }

    private Intent next() {
        // A one-element array, because the lambda cannot assign a local. The poll stops at the
        // first start recorded.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        return started[0];
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets the background threads work while the main looper's clock moves on. */
    public static void waitFor(BooleanSupplier done) {
        // At most 1000 rounds, each a 10 ms sleep plus 100 ms of looper time: about 10 s of real
        // time and 100 s of looper time before "timed out".
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue("timed out", i < 1000);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            idle(100);
        }
    }

    /**
     * The path is relative to external storage; parent folders are made as needed.
     */
    private static File write(String path, int size) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            // setLength gives a file of exactly size bytes without writing any content.
            out.setLength(size);
        }
        return file;
    }
}
