/*
 * Logs one analytics event per entry clicked on the More screen, each under the "more" category
 * with a fixed label and no parameters.
 */
package app.core;

/**
 * Click events of the More screen's entries.
 */
public final class MoreTracker {
    /**
     * Only static methods are used, so no instance is ever made.
     */
    private MoreTracker() {
    }

    public static void clickApp() {
        Analytics.logEvent("more", "app_manager", null);
    }

    public static void clickBattery() {
        Analytics.logEvent("more", "battery", null);
    }

    public static void clickBoost() {
        Analytics.logEvent("more", "boost", null);
    }

    public static void clickClean() {
        Analytics.logEvent("more", "clean", null);
    }

    public static void clickCooling() {
        // The label here is "cool", not the method's word.
        Analytics.logEvent("more", "cool", null);
    }

    public static void clickDeepBoost() {
        Analytics.logEvent("more", "deep_boost", null);
    }

    public static void clickDeepClean() {
        Analytics.logEvent("more", "deep_clean", null);
    }

    public static void clickNotify() {
        Analytics.logEvent("more", "notification", null);
    }
}
