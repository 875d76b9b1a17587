package app.core;

/**
 * Interface for progress callback listeners
 */
public interface ProgressListener {
    /**
     * Callback receiving progress updates, each as a single integer value.
     */
    void onProgress(int progress);
}
