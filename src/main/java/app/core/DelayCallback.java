package app.core;

/**
 * Work that MainThreadTimer runs on the main thread when its time comes.
 */
public abstract class DelayCallback {

    /**
     * time is the number of milliseconds since the task was scheduled.
     */
    public abstract void onEvent(long time);
}
