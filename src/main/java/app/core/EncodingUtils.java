/*
 * Chooses the DataMatrix encodation for the next stretch of a message. The character tests
 * classify each char per mode, lookAheadTest adds up each mode's codeword cost one char at a time
 * and stops once a mode wins clearly or the message ends, and findMinimums and getMinimumCount
 * rank the rounded totals. All state is local to one call.
 */
package app.core;

import com.google.zxing.datamatrix.encoder.HighLevelEncoder;

/**
 * DataMatrix high-level encoding rules (from zxing's HighLevelEncoder): character classes and the
 * look-ahead that picks the cheapest encodation. Modes: 0 ASCII, 1 C40, 2 Text, 3 X12,
 * 4 EDIFACT, 5 Base 256.
 */
public final class EncodingUtils {

    /**
     * These values index the six-slot cost arrays in lookAheadTest and findMinimums, so they must
     * stay 0 to 5 in this order.
     */
    static final int ASCII = 0;
    static final int C40 = 1;
    static final int TEXT = 2;
    static final int X12 = 3;
    static final int EDIFACT = 4;
    static final int BASE256 = 5;

    private EncodingUtils() {
    }

    /** Digits in a row from startpos. */
    public static int countConsecutiveDigits(CharSequence msg, int startpos) {
        return HighLevelEncoder.determineConsecutiveDigitCount(msg, startpos);
    }

    public static boolean isDigit(char ch) {
        return ch >= '0' && ch <= '9';
    }

    /**
     * Chars 128 to 255 cost extra in every mode.
     */
    public static boolean isExtendedAscii(char ch) {
        return ch >= 128 && ch <= 255;
    }

    private static boolean isNativeC40(char ch) {
        return (ch == ' ') || (ch >= '0' && ch <= '9') || (ch >= 'A' && ch <= 'Z');
    }

    private static boolean isNativeText(char ch) {
        return (ch == ' ') || (ch >= '0' && ch <= '9') || (ch >= 'a' && ch <= 'z');
    }

    private static boolean isX12TermSep(char ch) {
        return (ch == '\r') || (ch == '*') || (ch == '>');
    }

    private static boolean isNativeX12(char ch) {
        return isX12TermSep(ch) || (ch == ' ') || (ch >= '0' && ch <= '9') || (ch >= 'A' && ch <= 'Z');
    }

    /**
     * Space through '^', the range EDIFACT packs at four chars per three codewords.
     */
    private static boolean isNativeEdifact(char ch) {
        return ch >= ' ' && ch <= '^';
    }

    /**
     * The encodation to use from startpos on, weighing the codeword cost of each mode over the
     * characters ahead (ISO 16022 annex P).
     */
    public static int lookAheadTest(CharSequence msg, int startpos, int currentMode) {
        // Nothing is left to read, so staying in the current mode costs nothing.
        if (startpos >= msg.length()) {
            return currentMode;
        }
        float[] charCounts;
        // Starting costs: from ASCII, every other mode pays one latch codeword, and Base 256 pays
        // 1.25; from another mode, ASCII pays one and the others two, Base 256 pays 2.25, and the
        // current mode starts at zero.
        if (currentMode == ASCII) {
            charCounts = new float[]{0, 1, 1, 1, 1, 1.25f};
        } else {
            charCounts = new float[]{1, 2, 2, 2, 2, 2.25f};
            charCounts[currentMode] = 0;
        }

        int charsProcessed = 0;
        while (true) {
            if ((startpos + charsProcessed) == msg.length()) {
                int[] intCharCounts = new int[6];
                byte[] mins = new byte[6];
                int min = findMinimums(charCounts, intCharCounts, mins);
                int minCount = getMinimumCount(mins);
                if (intCharCounts[ASCII] == min) {
                    return ASCII;
                }
                if (minCount == 1 && mins[BASE256] > 0) {
                    return BASE256;
                }
                if (minCount == 1 && mins[EDIFACT] > 0) {
                    return EDIFACT;
                }
                if (minCount == 1 && mins[TEXT] > 0) {
                    return TEXT;
                }
                if (minCount == 1 && mins[X12] > 0) {
                    return X12;
                }
                return C40;
            }

            char c = msg.charAt(startpos + charsProcessed);
            charsProcessed++;

            // Two digits share one ASCII codeword, so each digit adds half. Any other char first
            // rounds the count up, so a lone pending digit takes a full codeword: "1A" gives 0.5,
            // then ceil to 1, then 2.
            if (isDigit(c)) {
                charCounts[ASCII] += 0.5f;
            } else if (isExtendedAscii(c)) {
                charCounts[ASCII] = (float) Math.ceil(charCounts[ASCII]);
                charCounts[ASCII] += 2.0f;
            } else {
                charCounts[ASCII] = (float) Math.ceil(charCounts[ASCII]);
                charCounts[ASCII]++;
            }

            // C40, Text and X12 pack three native chars into two codewords (2/3 each); other chars
            // cost 4/3 and extended ones 8/3, while X12 charges 10/3 and 13/3 for them.
            if (isNativeC40(c)) {
                charCounts[C40] += 2.0f / 3.0f;
            } else if (isExtendedAscii(c)) {
                charCounts[C40] += 8.0f / 3.0f;
            } else {
                charCounts[C40] += 4.0f / 3.0f;
            }

            if (isNativeText(c)) {
                charCounts[TEXT] += 2.0f / 3.0f;
            } else if (isExtendedAscii(c)) {
                charCounts[TEXT] += 8.0f / 3.0f;
            } else {
                charCounts[TEXT] += 4.0f / 3.0f;
            }

            if (isNativeX12(c)) {
                charCounts[X12] += 2.0f / 3.0f;
            } else if (isExtendedAscii(c)) {
                charCounts[X12] += 13.0f / 3.0f;
            } else {
                charCounts[X12] += 10.0f / 3.0f;
            }

            if (isNativeEdifact(c)) {
                charCounts[EDIFACT] += 3.0f / 4.0f;
            } else if (isExtendedAscii(c)) {
                charCounts[EDIFACT] += 17.0f / 4.0f;
            } else {
                charCounts[EDIFACT] += 13.0f / 4.0f;
            }

            // No character is special to Base 256 here (no macro or FNC1 input).
            charCounts[BASE256]++;

            // An early decision is tried only after four chars; until then, or when no rule below
            // fires, the loop reads the next char. Example from ASCII with "1234": ASCII is 2,
            // C40, Text, X12 and EDIFACT are 4, and Base 256 is 6, so ASCII wins.
            if (charsProcessed >= 4) {
                int[] intCharCounts = new int[6];
                byte[] mins = new byte[6];
                findMinimums(charCounts, intCharCounts, mins);
                int minCount = getMinimumCount(mins);

                // Here ASCII must be strictly cheaper than every other mode, unlike at message
                // end, where a tie at the minimum is enough.
                if (intCharCounts[ASCII] < intCharCounts[BASE256]
                        && intCharCounts[ASCII] < intCharCounts[C40]
                        && intCharCounts[ASCII] < intCharCounts[TEXT]
                        && intCharCounts[ASCII] < intCharCounts[X12]
                        && intCharCounts[ASCII] < intCharCounts[EDIFACT]) {
                    return ASCII;
                }
                // Base 256 wins when it beats ASCII, or when none of the packing modes is among
                // the cheapest.
                if (intCharCounts[BASE256] < intCharCounts[ASCII]
                        || (mins[C40] + mins[TEXT] + mins[X12] + mins[EDIFACT]) == 0) {
                    return BASE256;
                }
                if (minCount == 1 && mins[EDIFACT] > 0) {
                    return EDIFACT;
                }
                if (minCount == 1 && mins[TEXT] > 0) {
                    return TEXT;
                }
                if (minCount == 1 && mins[X12] > 0) {
                    return X12;
                }
                // C40 must undercut the other modes by more than one codeword; a tie with X12 is
                // broken by scanning ahead.
                if (intCharCounts[C40] + 1 < intCharCounts[ASCII]
                        && intCharCounts[C40] + 1 < intCharCounts[BASE256]
                        && intCharCounts[C40] + 1 < intCharCounts[EDIFACT]
                        && intCharCounts[C40] + 1 < intCharCounts[TEXT]) {
                    if (intCharCounts[C40] < intCharCounts[X12]) {
                        return C40;
                    }
                    if (intCharCounts[C40] == intCharCounts[X12]) {
                        // An X12 terminator or separator found before any non-X12 char picks X12;
                        // otherwise C40.
                        int p = startpos + charsProcessed + 1;
                        while (p < msg.length()) {
                            char tc = msg.charAt(p);
                            if (isX12TermSep(tc)) {
                                return X12;
                            }
                            if (!isNativeX12(tc)) {
                                break;
                            }
                            p++;
                        }
                        return C40;
                    }
                }
            }
        }
    }

    /** Rounds the counts up into intCharCounts, flags the modes at the minimum, returns it. */
    private static int findMinimums(float[] charCounts, int[] intCharCounts, byte[] mins) {
        // Starting at MAX_VALUE makes the first count the minimum; a lower count clears the
        // earlier flags, and an equal one adds a flag. Example: counts 4,4,7,4,4,6 give minimum 4,
        // with ASCII, C40, X12 and EDIFACT flagged.
        int min = Integer.MAX_VALUE;
        for (int i = 0; i < 6; i++) {
            // Fills intCharCounts as a side effect; callers read the rounded counts from it.
            int current = intCharCounts[i] = (int) Math.ceil(charCounts[i]);
            if (min > current) {
                min = current;
                java.util.Arrays.fill(mins, (byte) 0);
            }
            if (min == current) {
                mins[i]++;
            }
        }
        return min;
    }

    /**
     * How many modes tie at the minimum; 1 means a single winner.
     */
    private static int getMinimumCount(byte[] mins) {
        int minCount = 0;
        for (int i = 0; i < 6; i++) {
            minCount += mins[i];
        }
        return minCount;
    }
}
