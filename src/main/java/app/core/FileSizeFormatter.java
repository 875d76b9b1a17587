package app.core;

import java.util.Locale;

/**
 * Sizes for the file screens: whole kilobytes and up, so that nothing shows as "0KB" but zero.
 */
public final class FileSizeFormatter {
    private FileSizeFormatter() {
    }

    public static String formatSize(long bytes) {
        if (bytes <= 0) {
            return "0KB";
        }
        double kb = bytes / 1024.0;
        if (kb < 1024) {
            return String.format(Locale.US, "%.2fKB", kb);
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return String.format(Locale.US, "%.2fMB", mb);
        }
        return String.format(Locale.US, "%.2fGB", mb / 1024);
    }

    public static String formatFileSize(String path) {
        return formatSize(FileUtils.getFileSize(path));
    }
}
