package app.core;

/**
 * Writes module patterns into a row of bars.
 */
public final class BarcodeWriterHelper {

    private BarcodeWriterHelper() {
    }

    /**
     * Appends the pattern's widths at pos, alternating colour from startColor; returns the number
     * of modules written.
     */
    public static int appendPattern(boolean[] target, int pos, int[] pattern, boolean startColor) {
        boolean color = startColor;
        int numAdded = 0;
        for (int len : pattern) {
            for (int j = 0; j < len; j++) {
                target[pos++] = color;
            }
            numAdded += len;
            color = !color;
        }
        return numAdded;
    }
}
