package app.core;

/**
 * Parameters of a download started with callbacks (DownloadController.startTaskWithCallbacks).
 */
public class DownloadParams {
}
