package app.core;

/**
 * Another name for the app's one registry: every call reaches ServiceLocator's instances.
 */
public final class AppContext extends ServiceLocator {
    private AppContext() {
    }
}
