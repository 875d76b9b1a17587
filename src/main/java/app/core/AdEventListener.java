/*
 * Callbacks for a download's lifecycle: start, failure with options and message, success with a
 * possibly null info plus package, and cancel.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface AdEventListener {

    void onStart(@NonNull DownloadInfo downloadInfo);

    void onFailure(@NonNull DownloadInfo downloadInfo, DownloadOptions downloadOptions, String message);

    void onSuccess(@Nullable DownloadInfo downloadInfo, String pkg);

    void onCancel(@NonNull DownloadInfo downloadInfo, String message);
}
