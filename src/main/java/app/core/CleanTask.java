package app.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Runs MessageTasks one after another on a background thread.
 */
public class CleanTask {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public Future<?> submit(MessageTask task) {
        return executor.submit(task::execute);
    }
}
