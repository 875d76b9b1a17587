package app.core;

/**
 * One task of the DownloadTaskRegistry: what it was started with and its size, status and paused
 * flag as the controller sets them.
 */
public class DownloadTaskItem {
    /**
     * The status of a failed download (DownloadStatusUtil counts it as an error).
     */
    public static final int STATUS_FAILED = -1;

    public final String key;
    public DownloadRequest request;
    public AdInfo adInfo;
    public DownloadParams params;
    public ImageSizeSpec sizeSpec;
    public long size;
    public int status;
    public boolean paused;

    public DownloadTaskItem(String key) {
        this.key = key;
    }

    public void onDownloadFailed() {
        status = STATUS_FAILED;
    }
}
