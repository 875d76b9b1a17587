package app.core;

import java.io.File;

public final class FileUtils {
    private FileUtils() {
    }

    /** The file's length in bytes; 0 when the path is empty or the file is missing. */
    public static long getFileSize(String path) {
        if (StringUtils.isEmpty(path)) {
            return 0;
        }
        File file = new File(path);
        return file.isFile() ? file.length() : 0;
    }
}
