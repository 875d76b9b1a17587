/*
 * Scans all of external storage on a single worker thread and reports through a main-thread
 * handler. Each startScan call runs a full new walk, queued behind any earlier one.
 */
package app.core;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The deep scan: walks external storage in the background and sorts out big files (type 0), APKs
 * (type 1) and logs (type 2). Listeners are called on the main thread: onScanStarted, then
 * showResults once per type that has files, then onScanFinished.
 */
public class DeepScanManager extends BasePresenter<DeepScanManager.DeepScanListener> {
    /** From this size on a file counts as big. */
    public static final long BIG_FILE_SIZE = 10L * 1024 * 1024;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void startScan() {
        // Posted rather than called directly, so listeners hear it on the main thread even when
        // startScan runs on another thread.
        handler.post(() -> notifyListeners(DeepScanListener::onScanStarted));
        executor.execute(() -> {
            List<DeepScanFile> big = new ArrayList<>();
            List<DeepScanFile> apks = new ArrayList<>();
            List<DeepScanFile> logs = new ArrayList<>();
            List<File> files = CleanerUtils.listFilesRecursive(
                    Environment.getExternalStorageDirectory());
            // A null walk result counts as no files: only onScanFinished follows.
            if (files != null) {
                for (File file : files) {
                    // Names are lower-cased first, so ".APK" matches too. The name checks come
                    // before the size check: a 20 MB .apk goes to the APK list, never the big
                    // list.
                    String name = file.getName().toLowerCase(Locale.ROOT);
                    if (name.endsWith(".apk")) {
                        apks.add(new DeepScanFile(file));
                    } else if (name.endsWith(".log")) {
                        logs.add(new DeepScanFile(file));
                    } else if (file.length() >= BIG_FILE_SIZE) {
                        big.add(new DeepScanFile(file));
                    }
                }
            }
            handler.post(() -> {
                // Each position in this list is the type number passed to showResults, so
                // reordering it changes what each type means.
                List<List<DeepScanFile>> found = Arrays.asList(big, apks, logs);
                for (int type = 0; type < found.size(); type++) {
                    final int fileType = type;
                    if (!found.get(type).isEmpty()) {
                        notifyListeners(listener -> listener.showResults(fileType, found.get(fileType)));
                    }
                }
                notifyListeners(DeepScanListener::onScanFinished);
            });
        });
    }

    public interface DeepScanListener {
        void onScanStarted();

        void onScanFinished();

        void showResults(int fileType, List<DeepScanFile> files);
    }
}
