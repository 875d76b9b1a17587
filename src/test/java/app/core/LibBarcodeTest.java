/*
 * Checks two UPC writers and the DataMatrix ASCII encoder against literal expected outputs. Each
 * writer is built directly and its bit matrix flattened to one row of ones and zeros. The encoder
 * is run over a fresh context, and its buffer is read back as codeword numbers.
 */
package app.core;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Barcode encoding: UPC-E and UPC-A bars, DataMatrix ASCII codewords. */
@RunWith(RobolectricTestRunner.class)
public class LibBarcodeTest {

    /**
     * Reads only row 0, one '1' or '0' per column, so a bar pattern is compared across the
     * matrix's full width.
     */
    private static String row(BitMatrix result) {
        StringBuilder sb = new StringBuilder();
        for (int x = 0; x < result.getWidth(); x++) {
            sb.append(result.get(x, 0) ? '1' : '0');
        }
        return sb.toString();
    }

    @Test
    public void upcEEncodesToItsBars() {
        BitMatrix result = new UpcEWriter().encode("01234565", BarcodeFormat.UPC_E, 0, 0, null);
        assertEquals("010101100110010011011110100111010111001010111101010100", row(result));
    }

    @Test
    public void upcAIsWrittenAsEan13WithItsCheckDigit() {
        BitMatrix result = new UpcAWriter().encode("03600029145", BarcodeFormat.UPC_A, 0, 0, null);
        assertEquals("0101000110101111010101111000110100011010001101010101101100111010011001101011100100"
                + "1110110110010100", row(result));
    }

    @Test(expected = IllegalArgumentException.class)
    public void upcERejectsOtherFormats() {
        new UpcEWriter().encode("01234565", BarcodeFormat.UPC_A, 0, 0, null);
    }

    @Test
    public void dataMatrixAsciiPacksDigitPairsAndShiftsText() {
        // Single characters become their code plus one (H, 72, gives 73). Digit pairs become 130
        // plus the pair's value (12 gives 142, 34 gives 164). The unpaired final 5 falls back to
        // its code 53 plus one.
        assertEquals(asList(73, 106, 33, 142, 164, 54), encodeAscii("Hi 12345"));
        // Extended ASCII takes the upper shift codeword 235 first.
        assertEquals(asList(98, 235, 106, 50), encodeAscii("a\u00e91"));
    }

    /**
     * Loops until the context reports no characters left, relying on every encode call to advance
     * it; each char of the buffer is then one codeword.
     */
    private static java.util.List<Integer> encodeAscii(String message) {
        EncoderContext context = new EncoderContext(message);
        AsciiEncoder encoder = new AsciiEncoder();
        while (context.hasMoreCharacters()) {
            encoder.encode(context);
        }
        java.util.List<Integer> codewords = new java.util.ArrayList<>();
        for (char c : context.getBuffer().toString().toCharArray()) {
            codewords.add((int) c);
        }
        return codewords;
    }
}
