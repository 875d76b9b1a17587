package app.core;

/**
 * One node of a window, as an AccessibilityCallback is handed it on a window change.
 */
public class AccessibilityNode {
}
