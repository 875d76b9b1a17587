package app.core;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public final class FileUtils {
    private FileUtils() {
    }

    /**
     * The file's length in bytes, or for a folder the sum of the files under it; 0 when the path is
     * empty or the file is missing.
     */
    public static long getFileSize(String path) {
        if (StringUtils.isEmpty(path)) {
            return 0;
        }
        return CleanerUtils.getTotalSize(new File(path));
    }

    /** The file's URI under the app's file provider (res/xml/file_paths), for a viewer app to read. */
    public static Uri getContentUri(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }
}
