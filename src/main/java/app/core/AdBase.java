package app.core;

/**
 * Marks an ad network adapter.
 */
public interface AdBase {
}
