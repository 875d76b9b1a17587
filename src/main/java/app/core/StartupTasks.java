package app.core;

/**
 * Work done each time the launcher screen opens, before any permission is asked: the launch is
 * reported.
 */
public final class StartupTasks {

    private StartupTasks() {
    }

    public static void run() {
        Analytics.logEvent("app", "launch", null);
    }
}
