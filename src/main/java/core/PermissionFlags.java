package core;

/**
 * Flags shared between a screen that sends the user to a permission setting and the component
 * that learns the permission was granted.
 */
public final class PermissionFlags {
    /** Set when the user is sent to the notification-listener settings. */
    public static boolean notificationAccessPending;

    private PermissionFlags() {
    }
}
