package app.core;

/**
 * An app record known by its package name.
 */
public interface Identifiable {
    String getPackageName();
}
