package app.core;

/**
 * The junk scan screen's listener of DownloadTask.
 */
public interface ScanListener2 extends DownloadTaskListener {
}
