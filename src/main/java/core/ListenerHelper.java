package core;

import app.core.ResultCalculator;

/**
 * Where the home screen's ResultCalculator listener passes on the start and end of a reading.
 * The home screen only shows the count, which onCleanCountChanged delivers, so these have
 * nothing further to do.
 */
public final class ListenerHelper {
    private ListenerHelper() {
    }

    public static void notifyScanStarted(ResultCalculator.Listener listener) {
    }

    public static void notifyScanFinished(ResultCalculator.Listener listener) {
    }
}
