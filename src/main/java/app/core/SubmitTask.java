package app.core;

import android.os.AsyncTask;

/**
 * Hands downloads to the downloader's records (DownloadManager) off the main thread.
 */
public class SubmitTask extends AsyncTask<DownloadInfo, Void, Void> {
    @Override
    protected Void doInBackground(DownloadInfo... infos) {
        DownloadManager manager = DownloadManager.getInstance(AppEnvironment.getContext());
        for (DownloadInfo info : infos) {
            manager.addDownloadData(info);
        }
        return null;
    }
}
