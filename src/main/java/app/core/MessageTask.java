package app.core;

/**
 * A piece of background work handed to CleanTask.
 */
public abstract class MessageTask {
    public abstract void execute();
}
