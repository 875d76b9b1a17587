/*
 * Handles a failed download, when a setting turns this on, by deleting the saved file, clearing
 * its download data, then posting a failure toast and the task's failure callback to the main
 * thread. The handler is a lazily created singleton.
 */
package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import java.io.File;

public class InvalidDownloadHandler {
    public static InvalidDownloadHandler getInstance() {
        if (instance == null) {
            synchronized (InvalidDownloadHandler.class) {
                if (instance == null) {
                    instance = new InvalidDownloadHandler();
                }
            }
        }
        return instance;
    }

    public void handleFailedDownload(Context context, DownloadInfo downloadInfo) {
        // Everything below runs only when isInvalidFileInstallForbidden is true; otherwise the
        // file and its data are left as they are.
        if (!this.isInvalidFileInstallForbidden()) {
            return;
        }

        try {
            // The file path is the save directory plus the file name; a failure while deleting is
            // only logged and the rest of the steps still run.
            File file = new File(downloadInfo.getSavePath(), downloadInfo.getName());
            if (file.isFile() && file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The main-thread Handler is created on first use and reused on later calls.
        if (this.mainHandler == null) {
            this.mainHandler = new Handler(Looper.getMainLooper());
        }

        DownloadManager.getInstance(context).clearDownloadData(downloadInfo.getId());

        // Toast and task callback are posted to the main looper, so they run on the UI thread
        // whichever thread calls this method.
        this.mainHandler.post(new Runnable() {
            @Override
            public void run() {

                AppEnvironment.getDownloadUiHandler().showToast(AppEnvironment.getContext(), "下载失败，请重试！", null, Toast.LENGTH_SHORT);
                // The task is looked up by its task key; with an empty key or no registered task,
                // only the toast is shown.
                if (downloadInfo != null && !TextUtils.isEmpty(downloadInfo.getTaskKey())) {
                    DownloadTaskItem downloadTaskItem = DownloadTaskRegistry.getInstance().getTask(downloadInfo.getTaskKey());
                    if (downloadTaskItem != null) {
                        downloadTaskItem.onDownloadFailed();
                    }
                }
            }
        });
    }

    public boolean isInvalidFileInstallForbidden() {
        // The setting defaults to 0, so a missing key leaves this handling switched off.
        return AppEnvironment.getDownloadSettings().optInt("forbid_invalidte_download_file_install", 0) == 1;
    }

    /**
     * Volatile so the double-checked null test in getInstance sees a fully built instance when
     * first calls race.
     */
    public static volatile InvalidDownloadHandler instance = null;
    public Handler mainHandler = null;
}
