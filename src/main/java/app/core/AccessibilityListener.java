package app.core;

/**
 * A listener an AccessibilityCallback keeps (its ListenerRegistry type).
 */
public interface AccessibilityListener {
}
