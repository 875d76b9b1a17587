package app.core;

/**
 * Marks a record that has a size in bytes (AppInfo2).
 */
public interface Sizeable {
}
