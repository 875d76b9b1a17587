package app.core;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a DelayTask on the main thread once delayMillis have passed, and before that every
 * intervalMillis with the time left when intervalMillis is above 0.
 */
public class DelayTimer {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void schedule(long delayMillis, long intervalMillis, DelayTask task) {
        if (intervalMillis > 0) {
            for (long at = intervalMillis; at < delayMillis; at += intervalMillis) {
                final long left = delayMillis - at;
                handler.postDelayed(() -> task.onTick(left), at);
            }
        }
        handler.postDelayed(() -> task.onTick(0), delayMillis);
    }
}
