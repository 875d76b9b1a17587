/*
 * Lazily creates one process-wide tracker through double-checked locking on a volatile field. Only
 * the context from the first getInstance call is used, and a null context throws. Calling start
 * runs the EventTracker's init.
 */
package app.core;

import android.content.Context;

public class AppTracker {
    public final EventTracker eventTracker;

    public volatile static AppTracker instance = null;

    public AppTracker(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context is not be null");
        }
        eventTracker = new EventTracker(context);
    }

    public static AppTracker getInstance(Context context) {
        if (instance == null) {
            synchronized (AppTracker.class) {
                if (instance == null) {
                    instance = new AppTracker(context);
                }
            }
        }
        return instance;
    }

    public void start() {
        eventTracker.init();
    }
}
