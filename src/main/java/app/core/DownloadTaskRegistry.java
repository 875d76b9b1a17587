/*
 * Keeps one DownloadTaskItem per task id in a concurrent map behind a single shared instance. The
 * three start methods create the entry if needed and fill it in. The status, size and pause
 * setters change only an existing entry and do nothing for unknown ids, and cancelTask drops the
 * entry.
 */
package app.core;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The downloader's table of tasks by task id: the DownloadController that starts, updates and
 * cancels them. A task started with an int id is kept under that number as text.
 */
public class DownloadTaskRegistry implements DownloadController {
    /**
     * The id startTaskWithDefaults starts its task under.
     */
    public static final int DEFAULT_TASK_ID = 0;

    private static final DownloadTaskRegistry INSTANCE = new DownloadTaskRegistry();

    private final Map<String, DownloadTaskItem> tasks = new ConcurrentHashMap<>();

    public static DownloadTaskRegistry getInstance() {
        return INSTANCE;
    }

    public DownloadTaskItem getTask(String taskId) {
        return tasks.get(taskId);
    }

    /**
     * Returns the stored item or stores a new empty one, so a restart under the same id keeps the
     * old size, status and paused values it does not overwrite.
     */
    private DownloadTaskItem task(String taskId) {
        DownloadTaskItem item = tasks.get(taskId);
        if (item == null) {
            item = new DownloadTaskItem(taskId);
            tasks.put(taskId, item);
        }
        return item;
    }

    @Override
    public void startTask(@NonNull Context context, int taskId, DownloadRequest request, AdInfo adInfo) {
        // Int ids become text, so a task started with id 7 is found later by getTask("7").
        DownloadTaskItem item = task(String.valueOf(taskId));
        item.request = request;
        item.adInfo = adInfo;
    }

    @Override
    public void startTaskWithDefaults(@NonNull Context context, DownloadRequest request, AdInfo adInfo) {
        // Every default start shares id 0, replacing the previous default task's request and ad.
        startTask(context, DEFAULT_TASK_ID, request, adInfo);
    }

    @Override
    public void cancelTask(String taskId) {
        // After a cancel, the setters ignore this id until it is started again.
        tasks.remove(taskId);
    }

    @Override
    public void setTaskStatus(String taskId, int status) {
        DownloadTaskItem item = tasks.get(taskId);
        if (item != null) {
            item.status = status;
        }
    }

    @Override
    public void setTaskSize(String taskId, long size) {
        DownloadTaskItem item = tasks.get(taskId);
        if (item != null) {
            item.size = size;
        }
    }

    @Override
    public void startTaskWithParams(String taskId, long size, int status,
                                    DownloadParams params, ImageSizeSpec sizeSpec) {
        // Unlike the setters, this creates the task when it is missing.
        DownloadTaskItem item = task(taskId);
        item.size = size;
        item.status = status;
        item.params = params;
        item.sizeSpec = sizeSpec;
    }

    @Override
    public void setTaskPaused(String taskId, boolean paused) {
        DownloadTaskItem item = tasks.get(taskId);
        if (item != null) {
            item.paused = paused;
        }
    }
}
