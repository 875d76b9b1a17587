// Stand-in for the ByteDance downloader SDK's download service,
// com.ss.android.socialbase.downloader.downloader.DownloadService, which can't be had here.
// The app names it only as the bound of DownloadServiceHandler's service type.
package com.ss.android.socialbase.downloader.downloader;

import android.app.Service;

/**
 * The Android service the downloader runs its tasks in; its work is handed to a
 * DownloadServiceHandler.
 */
public abstract class DownloadService extends Service {
}
