package app.core;

/**
 * The base of the downloader's tasks (ProgressTask).
 */
public class BaseTask {
}
