package app.core;

/**
 * Told when the app starts (ActivationTracker).
 */
public interface AppLifecycleListener {
    void onAppStart();
}
