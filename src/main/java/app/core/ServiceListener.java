package app.core;

/**
 * Listener a DownloadServiceHandler is given for its service's events.
 */
public interface ServiceListener {
}
