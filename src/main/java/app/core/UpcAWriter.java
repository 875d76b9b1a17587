/*
 * Encodes UPC-A by turning the digits into 13-digit EAN-13 input and passing that to Ean13Writer.
 * encode rejects every other format.
 */
package app.core;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;

import java.util.Map;

/**
 * This object renders a UPC-A code as a {@link BitMatrix}.
 */
public final class UpcAWriter implements Writer {

    public final Ean13Writer subWriter = new Ean13Writer();

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height,
                            Map<EncodeHintType, ?> hints) {
        if (format != BarcodeFormat.UPC_A) {
            throw new IllegalArgumentException("Can only encode UPC-A, but got " + format);
        }
        return subWriter.encode(appendCheckDigit(contents), BarcodeFormat.EAN_13, width, height, hints);
    }

    /**
     * Accepts 11 or 12 characters: 11 get a check digit appended, 12 pass through unchecked, and
     * any other length throws.
     */
    public static String appendCheckDigit(String in) {
        switch (in.length()) {
            case 11: {
                int sum = 0;
                for (int i = 0; i < 11; i++) {
                    final int digit = in.charAt(i) - '0';
                    sum += (i % 2 == 0) ? digit * 3 : digit;
                }

                in += (1000 - sum) % 10;
                break;
            }

            case 12:
                break;

            default:
                throw new IllegalArgumentException(
                        "Requested contents should be 11 or 12 digits long, but got " + in.length());
        }

        // A char plus a String concatenates, giving the 13-digit EAN-13 form, for example
        // 0012345678905.
        return '0' + in;
    }

}
