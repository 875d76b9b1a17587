package app.core;

import java.util.Locale;

/**
 * Byte counts as text in B, KB, MB or GB, with one decimal above bytes.
 */
public final class SizeFormatter {
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    private SizeFormatter() {
    }

    /** The value and the unit as two strings, e.g. {"1.5", "MB"}. */
    public static String[] format(long bytes) {
        double value = Math.max(bytes, 0);
        int unit = 0;
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        String number = unit == 0 ? String.valueOf((long) value) : String.format(Locale.US, "%.1f", value);
        return new String[]{number, UNITS[unit]};
    }

    /** One string, the unit after the value, with a space between them when spaced is true. */
    public static String format(long bytes, boolean spaced) {
        String[] parts = format(bytes);
        return parts[0] + (spaced ? " " : "") + parts[1];
    }
}
