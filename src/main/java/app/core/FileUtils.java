package app.core;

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
}
