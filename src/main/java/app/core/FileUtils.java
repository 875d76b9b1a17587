package app.core;

import android.content.Context;
import android.content.Intent;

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

    /**
     * An ACTION_VIEW intent for the file as the given type: the viewer app reads it through the
     * app's file provider (res/xml/file_paths), with read access granted.
     */
    public static Intent getViewIntent(Context context, File file, String type) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileProvider.getUriForFile(context,
                context.getPackageName() + ".fileprovider", file), type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
