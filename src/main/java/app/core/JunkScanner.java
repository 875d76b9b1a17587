package app.core;

import android.content.Context;

import java.util.List;

/**
 * Cancellable, resumable download work that reports progress to listeners registered through
 * ListenerRegistry.
 */
public interface JunkScanner extends ListenerRegistry<JunkScannerListener>, BaseManager {
    boolean canStart(Context context);

    void cancel();

    void resume();

    long getDownloadedBytes();

    void setDownloadedBytes(long bytes);

    List<CleanGroup> getFileItems();

    boolean isRunning();
}
