package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Main-thread timer, one instance from the registry: runs a callback after a delay, then again
 * every period when the period is above 0.
 */
public class MainThreadTimer {

    public void schedule(long delayMs, long periodMs, DelayCallback callback) {
        Handler handler = new Handler(Looper.getMainLooper());
        long start = SystemClock.uptimeMillis();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                callback.onEvent(SystemClock.uptimeMillis() - start);
                if (periodMs > 0) {
                    handler.postDelayed(this, periodMs);
                }
            }
        }, delayMs);
    }
}
