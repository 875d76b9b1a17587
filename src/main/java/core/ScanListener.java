package core;

import java.util.List;

/**
 * Callbacks of the short-video scan (ScanTask), called on the main thread.
 */
public interface ScanListener {
    /** The app's junk files, with their total size. */
    void onJunkFilesFound(long size, List<String> paths);

    /** The app's cached videos, with their total size; the scan's last callback. */
    void onVideoFilesFound(long size, List<String> paths);

    void onFileScanned(String path, long size);

    /** Nothing (left) to clean. */
    void onNoJunkFound();
}
