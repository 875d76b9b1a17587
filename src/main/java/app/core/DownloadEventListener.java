package app.core;

/**
 * Receives the downloader's events; SdkBootstrap starts with DefaultDownloadEventListener.
 */
public interface DownloadEventListener {
}
