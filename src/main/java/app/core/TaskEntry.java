package app.core;

/**
 * A task the download service runs while it is alive (DownloadServiceHandler.addTask/removeTask).
 */
public class TaskEntry {
}
