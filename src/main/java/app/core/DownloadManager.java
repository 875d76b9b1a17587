/*
 * Process-wide table of DownloadInfo by download id, made lazily on first use.
 */
package app.core;

import android.content.Context;
import android.util.SparseArray;

/**
 * The downloader's records of the downloads handed to it (SubmitTask), by download id. Made once
 * when the downloader is set up.
 */
public class DownloadManager {
    private static volatile DownloadManager instance;

    private final SparseArray<DownloadInfo> downloads = new SparseArray<>();

    private DownloadManager() {
    }

    public static void setup(AppEnvironment environment) {
        // Only makes sure the one instance exists; its records start empty.
        getInstance(AppEnvironment.getContext());
    }

    /**
     * The field is volatile, so the unlocked first check sees a fully built manager; the lock is
     * taken only while it is still null.
     */
    public static DownloadManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }

    /**
     * A record with an id already present replaces the earlier one; every access to the
     * SparseArray is locked.
     */
    public void addDownloadData(DownloadInfo downloadInfo) {
        synchronized (downloads) {
            downloads.put(downloadInfo.getId(), downloadInfo);
        }
    }

    public void clearDownloadData(int downloadId) {
        synchronized (downloads) {
            downloads.remove(downloadId);
        }
    }
}
