package app.core;

/**
 * The junk scan screen's listener of DownloadTask.
 */
public interface JunkScanListener extends DownloadTaskListener {
}
