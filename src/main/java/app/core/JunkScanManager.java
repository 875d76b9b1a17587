package app.core;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.xtools.clean.mmmaster.lite.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

/**
 * The junk scanner (JunkScanner): startScan() walks external storage in the background with
 * AdFileScanner and groups what it finds (ad files, residual files); cleanSelected(Context)
 * deletes the selected items. Listeners are called on the main thread. The junk size is the size
 * found by the last scan.
 */
public class JunkScanManager implements JunkScanner {
    public final Context context;
    public final List<JunkScannerListener> listeners = new CopyOnWriteArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public volatile List<CleanGroup> groups = new ArrayList<>();
    public volatile long junkSize;
    /** What the callers hand to setScanStartTime, the time a scan was asked for. */
    public volatile long startTime;
    public volatile boolean running;
    public volatile boolean cancelled;

    public JunkScanManager(Context context) {
        this.context = context;
    }

    @Override
    public void addListener(JunkScannerListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
            // A screen that comes back while a dropped scan still runs waits for that scan.
            cancelled = false;
        }
    }

    @Override
    public void removeListener(JunkScannerListener listener) {
        listeners.remove(listener);
    }

    /** Starts a scan unless one is running. */
    @Override
    public void startScan() {
        if (running) {
            return;
        }
        running = true;
        cancelled = false;
        executor.execute(this::scan);
    }

    /** The running scan's result is dropped. */
    @Override
    public void cancel() {
        cancelled = true;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public long getJunkSize() {
        return junkSize;
    }

    @Override
    public void setScanStartTime(long time) {
        startTime = time;
    }

    @Override
    public List<CleanGroup> getGroups() {
        return groups;
    }

    public final void scan() {
        AdFileScanner scanner = AdFileScanner.getInstance();
        scanner.setListener(path -> notifyListeners(listener -> listener.onScanPath(path)));
        AdFileScanner.ScanResult result = scanner.scan(context);
        scanner.setListener(null);
        if (cancelled) {
            running = false;
            return;
        }
        List<CleanGroup> found = new ArrayList<>();
        long total = addGroup(found, R.string.junk_ad_title, result.getAds());
        total += addGroup(found, R.string.junk_residual_title, result.getResiduals());
        groups = found;
        junkSize = total;
        running = false;
        notifyListeners(listener -> listener.onScanUpdate(found));
        notifyListeners(listener -> listener.onScanComplete(found));
    }

    /**
     * One selected row per match that holds files; a group only when it has rows. Returns the
     * group's size.
     */
    public final long addGroup(List<CleanGroup> found, int titleRes, List<JunkFileMatch> matches) {
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        ArrayList<CleanItem> items = new ArrayList<>();
        long total = 0;
        for (JunkFileMatch match : matches) {
            if (match.getFiles().isEmpty()) {
                continue;
            }
            String path = match.getFile() == null ? ""
                    : match.getFile().getAbsolutePath().replace(root, "");
            CleanItem item = new CleanItem(match.getDescription() == null
                    ? context.getString(titleRes) : match.getDescription(),
                    R.drawable.icon_lajiwenjian, path,
                    SizeFormatter.format(match.getSize(), true), true);
            item.size = match.getSize();
            item.files.addAll(match.getFiles());
            items.add(item);
            total += item.size;
        }
        if (!items.isEmpty()) {
            CleanGroup group = new CleanGroup(items, SizeFormatter.format(total, true));
            group.title = context.getString(titleRes);
            found.add(group);
        }
        return total;
    }

    /**
     * Deletes the files of the selected items in the background, then drops them from their groups
     * and calls onCleanFinished. Returns whether a clean was started: false while scanning or when
     * nothing is selected.
     */
    @Override
    public boolean cleanSelected(Context context) {
        if (running) {
            return false;
        }
        List<CleanItem> selected = new ArrayList<>();
        for (CleanGroup group : groups) {
            for (CleanItem item : group.getChildren()) {
                if (item.isSelected()) {
                    selected.add(item);
                }
            }
        }
        if (selected.isEmpty()) {
            return false;
        }
        executor.execute(() -> {
            List<CleanGroup> left = new ArrayList<>();
            long total = 0;
            for (CleanGroup group : groups) {
                ArrayList<CleanItem> kept = new ArrayList<>();
                for (CleanItem item : group.getChildren()) {
                    if (selected.contains(item)) {
                        for (File file : item.getFiles()) {
                            file.delete();
                        }
                    } else {
                        kept.add(item);
                        total += item.getSize();
                    }
                }
                if (!kept.isEmpty()) {
                    group.children = kept;
                    left.add(group);
                }
            }
            groups = left;
            junkSize = total;
            notifyListeners(listener -> listener.onCleanFinished(left));
        });
        return true;
    }

    public final void notifyListeners(Consumer<JunkScannerListener> action) {
        handler.post(() -> {
            for (JunkScannerListener listener : listeners) {
                action.accept(listener);
            }
        });
    }
}
