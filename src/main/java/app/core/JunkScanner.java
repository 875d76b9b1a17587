package app.core;

import android.content.Context;

import java.util.List;

/**
 * Cancellable junk scan and clean of storage that reports progress to listeners registered
 * through ListenerRegistry.
 */
public interface JunkScanner extends ListenerRegistry<JunkScannerListener>, BaseManager {
    boolean cleanSelected(Context context);

    void cancel();

    void startScan();

    long getJunkSize();

    void setScanStartTime(long time);

    List<CleanGroup> getGroups();

    boolean isRunning();
}
