package app.core;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Lists every folder and file under a root (not the root itself), leaving out the added paths and
 * what is under them. The walk is given up after the timeout.
 */
public class FileWalker {
    public final List<String> skipPaths = new ArrayList<>();
    /** Seconds. */
    public int timeout = 3;

    public void addSkipPaths(List<String> paths) {
        skipPaths.addAll(paths);
    }

    public void setTimeout(int seconds) {
        timeout = seconds;
    }

    public List<File> walk(File root) throws InterruptedException, TimeoutException,
            ExecutionException {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Future<List<File>> future = executor.submit(() -> {
            List<File> list = new ArrayList<>();
            collect(root, list);
            return list;
        });
        try {
            return future.get(timeout, TimeUnit.SECONDS);
        } finally {
            future.cancel(true);
            executor.shutdown();
        }
    }

    public final void collect(File dir, List<File> list) throws InterruptedException {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (Thread.interrupted()) {
                throw new InterruptedException();
            }
            if (skipPaths.contains(child.getAbsolutePath())) {
                continue;
            }
            list.add(child);
            if (child.isDirectory()) {
                collect(child, list);
            }
        }
    }
}
