package app.core;

/**
 * Parameters of a download started with DownloadController.startTaskWithParams.
 */
public class DownloadParams {
}
