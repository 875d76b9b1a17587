package app.core;

/**
 * String checks for text that may be null.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /** The text itself, or "" for null, so that it can be set on a view. */
    public static String safeText(String text) {
        return text == null ? "" : text;
    }
}
