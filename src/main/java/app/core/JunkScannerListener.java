package app.core;

import java.util.List;

/**
 * Callbacks of the junk scanner (JunkScanner), called on the main thread.
 */
public interface JunkScannerListener {
    /** A path being looked at, relative to the storage root. */
    void onScanPath(String path);

    /** The groups found so far; the scanned size is JunkScanner.getJunkSize(). */
    void onScanUpdate(List<CleanGroup> groups);

    void onScanComplete(List<CleanGroup> groups);

    /** The checked items were deleted; the groups hold what is left. */
    void onCleanFinished(List<CleanGroup> groups);
}
