package app.core;

/**
 * Work that waits for the phone and storage permissions the launcher screen asks for: the
 * activation report, which reads the device identifiers.
 */
public class PermissionTask {

    public void start() {
        ServiceLocator.getInstance().getService(AppLifecycleListener.class).onAppStart();
    }
}
