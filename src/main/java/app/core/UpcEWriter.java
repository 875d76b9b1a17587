/*
 * Writes UPC-E barcodes: encode accepts only the UPC_E format and delegates to the base writer,
 * while encodeBars turns an 8-digit string into a 51-module bar array.
 */
package app.core;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;

import java.util.Map;

public final class UpcEWriter extends UpcWriterBase {

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height,
                            Map<EncodeHintType, ?> hints) {
        if (format != BarcodeFormat.UPC_E) {
            throw new IllegalArgumentException("Can only encode UPC_E, but got " + format);
        }
        return super.encode(contents, format, width, height, hints);
    }

    @Override
    public boolean[] encodeBars(String contents) {
        int length = contents.length();
        if (length != 8) {
            throw new IllegalArgumentException(
                    "Requested contents should be 8 digits long, but got " + length);
        }
        // The last of the eight digits chooses the parity pattern; the first digit is not drawn as
        // bars here.
        int check = Integer.parseInt(contents.substring(7, 8));
        int parities = UpcParity.checkDigitEncodings[check];

        boolean[] result = new boolean[51];
        int pos = 0;
        pos += BarcodeWriterHelper.appendPattern(result, pos, UpcTables.startEndPattern, true);

        for (int i = 1; i <= 6; i++) {
            int encode = Integer.parseInt(contents.substring(i, i + 1));
            // Bit 6 - i of the pattern decides each digit: i = 1 reads bit 5 and i = 6 reads bit
            // 0. A set bit moves the digit into the second set of patterns, so digit 3 uses entry
            // 13.
            if ((parities >> (6 - i) & 1) == 1) {
                encode += 10;
            }
            pos += BarcodeWriterHelper.appendPattern(result, pos, UpcTables.lAndGPatterns[encode], false);
        }
        BarcodeWriterHelper.appendPattern(result, pos, UpcTables.endPattern, false);
        return result;
    }

}
