package app.core;

/**
 * The download event listener used when the app sets none.
 */
public class DefaultDownloadEventListener implements DownloadEventListener {
}
