/*
 * Starts AsyncTasks through one static executor chosen once at class load: on Honeycomb and later,
 * tasks go to a shared thread pool via executeOnExecutor, and on older releases through plain
 * execute.
 */
package app.core;

import android.annotation.TargetApi;
import android.os.AsyncTask;
import android.os.Build;

public class AsyncTaskExecutor {

    public static LegacyExecutor executor;

    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            executor = new HoneycombExecutor();
        } else {
            executor = new LegacyExecutor();
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static class HoneycombExecutor extends LegacyExecutor {
        @Override
        public <T> void execute(AsyncTask<T, ?, ?> task, T... params) {
            // Any Throwable from starting the task, such as an IllegalStateException for a task
            // that already ran, is swallowed, so callers get no signal that it did not start.
            try {
                task.executeOnExecutor(ExecutorHolder.threadPool, params);
            } catch (Throwable t) {
                // 执行失败时忽略
            }
        }
    }

    public static class LegacyExecutor {
        public <T> void execute(AsyncTask<T, ?, ?> task, T... params) {
            try {
                task.execute(params);
            } catch (Throwable t) {
                // 执行失败时忽略
            }
        }
    }

    public static <T> void execute(AsyncTask<T, ?, ?> task, T... params) {
        executor.execute(task, params);
    }

}
