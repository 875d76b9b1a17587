package app.core;

/**
 * Marks a record known by an id, an app's package name (AppInfo2, ChannelProvider).
 */
public interface Identifiable {
}
