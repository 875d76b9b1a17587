package core;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import app.core.BasePresenter;
import app.core.CleanerUtils;

import com.xtools.clean.mmmaster.lite.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The short-video clean: scans the short-video app's folder on external storage
 * (Android/data/com.ss.android.ugc.aweme): files under cache/video are its video cache, the other
 * files under cache are junk. startScan starts a scan; clean deletes paths. Listeners are
 * called on the main thread. getItems are the rows of the scan's progress list: the app, its junk,
 * its videos, each marked done when its part is found.
 */
public class ScanTask extends BasePresenter<ScanListener> {
    public static final String PACKAGE = "com.ss.android.ugc.aweme";

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final List<ScanItem> items = Arrays.asList(
            new ScanItem(R.string.video_scan_app_title, R.drawable.icon_shipinhuancun),
            new ScanItem(R.string.junk_file_title, R.drawable.icon_lajiwenjian),
            new ScanItem(R.string.video_short_title, R.drawable.icon_shipinhuancun));
    /** Counts the scans asked for: only the latest one goes on, even when two share a time. */
    public final AtomicInteger scans = new AtomicInteger();
    public volatile boolean cancelled;

    public static File getAppDir() {
        return new File(Environment.getExternalStorageDirectory(), "Android/data/" + PACKAGE);
    }

    public List<ScanItem> getItems() {
        return items;
    }

    /** The rows go back to not done. */
    public void clearResults() {
        for (ScanItem item : items) {
            item.done = false;
        }
    }

    /** Starts a scan, asked for at this time; an older scan stops without telling its results. */
    public void startScan(long time) {
        cancelled = false;
        int scan = scans.incrementAndGet();
        executor.execute(() -> scan(scan));
    }

    /** The running scan's results are dropped. */
    public void cancel() {
        cancelled = true;
    }

    public final void scan(int scan) {
        File cache = new File(getAppDir(), "cache");
        File videoDir = new File(cache, "video");
        List<File> files = CleanerUtils.listFilesRecursive(cache);
        List<String> junkPaths = new ArrayList<>();
        List<String> videoPaths = new ArrayList<>();
        long junkSize = 0;
        long videoSize = 0;
        if (files != null) {
            String videoPrefix = videoDir.getAbsolutePath() + File.separator;
            for (File file : files) {
                if (cancelled || scan != scans.get()) {
                    return;
                }
                String path = file.getAbsolutePath();
                long size = file.length();
                notifyOnMain(listener -> listener.onFileScanned(path, size));
                if (path.startsWith(videoPrefix)) {
                    videoPaths.add(path);
                    videoSize += size;
                } else {
                    junkPaths.add(path);
                    junkSize += size;
                }
            }
        }
        if (cancelled || scan != scans.get()) {
            return;
        }
        long junk = junkSize;
        long video = videoSize;
        handler.post(() -> {
            if (junkPaths.isEmpty() && videoPaths.isEmpty()) {
                notifyListeners(ScanListener::onNoJunkFound);
                return;
            }
            items.get(1).done = true;
            notifyListeners(listener -> listener.onJunkFilesFound(junk, junkPaths));
            items.get(2).done = true;
            items.get(0).done = true;
            notifyListeners(listener -> listener.onVideoFilesFound(video, videoPaths));
        });
    }

    /**
     * Deletes the paths in the background, then tells the listeners there is nothing left to
     * show (onNoJunkFound).
     */
    public void clean(Context context, List<String> paths) {
        List<String> selected = new ArrayList<>(paths);
        executor.execute(() -> {
            for (String path : selected) {
                new File(path).delete();
            }
            notifyOnMain(ScanListener::onNoJunkFound);
        });
    }

    public final void notifyOnMain(java.util.function.Consumer<ScanListener> action) {
        handler.post(() -> notifyListeners(action));
    }

    /**
     * A row of the progress list: a title, an icon and whether that part is found.
     */
    public static class ScanItem {
        public final int titleRes;
        public final int iconRes;
        public volatile boolean done;

        public ScanItem(int titleRes, int iconRes) {
            this.titleRes = titleRes;
            this.iconRes = iconRes;
        }
    }
}
