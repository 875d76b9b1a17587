package app.core;

/**
 * Module widths of the UPC/EAN guard patterns and digits (zxing's UPCEANReader tables, which it
 * keeps package-private).
 */
public final class UpcTables {

    /** Start and end guard: bar, space, bar. */
    public static final int[] startEndPattern = {1, 1, 1};

    /** UPC-E end guard: space, bar, space, bar, space, bar. */
    public static final int[] endPattern = {1, 1, 1, 1, 1, 1};

    /** Digits 0-9 in the L (odd parity) set, then 10-19 in the G (even parity) set. */
    public static final int[][] lAndGPatterns = new int[20][];

    static {
        int[][] lPatterns = {
                {3, 2, 1, 1}, {2, 2, 2, 1}, {2, 1, 2, 2}, {1, 4, 1, 1}, {1, 1, 3, 2},
                {1, 2, 3, 1}, {1, 1, 1, 4}, {1, 3, 1, 2}, {1, 2, 1, 3}, {3, 1, 1, 2}
        };
        for (int i = 0; i < 10; i++) {
            lAndGPatterns[i] = lPatterns[i];
            // A G pattern is its L pattern reversed.
            int[] reversed = new int[4];
            for (int j = 0; j < 4; j++) {
                reversed[j] = lPatterns[i][3 - j];
            }
            lAndGPatterns[i + 10] = reversed;
        }
    }

    private UpcTables() {
    }
}
