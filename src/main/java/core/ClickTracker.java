/*
 * Static helpers that each log one analytics event in the "main" category, with a fixed name and
 * no parameters. The private constructor prevents instantiation.
 */
package core;

import app.core.Analytics;

/**
 * Click events of the home screen's feature tiles.
 */
public final class ClickTracker {
    private ClickTracker() {
    }

    public static void trackBoost() {
        Analytics.logEvent("main", "boost", null);
    }

    public static void trackBatterySaver() {
        Analytics.logEvent("main", "battery", null);
    }

    public static void trackMoreFunction() {
        Analytics.logEvent("main", "more", null);
    }

    public static void trackCooler() {
        Analytics.logEvent("main", "cool", null);
    }

    public static void trackCleanClick() {
        Analytics.logEvent("main", "clean", null);
    }
}
