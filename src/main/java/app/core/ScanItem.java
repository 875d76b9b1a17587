package app.core;

/**
 * One scan item found in a window, as an AccessibilityCallback is handed it on a window change.
 */
public class ScanItem {
}
