package app.core;

/**
 * A long-lived manager handed out once by the registry (ServiceLocator) and shared by the screens.
 */
public interface BaseManager {
}
