package app.core;

/**
 * Work DelayTimer runs on the main thread; leftTime is the time still to wait, 0 on the last tick.
 */
public abstract class DelayTask {
    public abstract void onTick(long leftTime);
}
