package app.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The thread pool the downloader's background tasks share.
 */
public final class ExecutorHolder {
    public static final ExecutorService threadPool = Executors.newCachedThreadPool();

    private ExecutorHolder() {
    }
}
