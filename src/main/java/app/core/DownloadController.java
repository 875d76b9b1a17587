/*
 * Controls download tasks: starts one from a context, request and ad info with an explicit id or
 * with defaults, then cancels it or updates its status, size, parameters and paused flag by string
 * task id.
 */
package app.core;

import android.content.Context;

import androidx.annotation.NonNull;

public interface DownloadController {

    void startTask(@NonNull Context context, int taskId, DownloadRequest request, AdInfo adInfo);

    void startTaskWithDefaults(@NonNull Context context, DownloadRequest request, AdInfo adInfo);

    void cancelTask(String taskId);

    void setTaskStatus(String taskId, int status);

    void setTaskSize(String taskId, long size);

    void startTaskWithParams(String taskId, long size, int status,
                             DownloadParams params, ImageSizeSpec sizeSpec);

    void setTaskPaused(String taskId, boolean paused);
}
