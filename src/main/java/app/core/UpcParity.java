package app.core;

/**
 * UPC-E parity patterns by check digit (number system 0): bit 5 is the first digit, a set bit
 * means the G set (zxing's UPCEReader.CHECK_DIGIT_ENCODINGS).
 */
public final class UpcParity {

    public static final int[] checkDigitEncodings = {
            0x38, 0x34, 0x32, 0x31, 0x2C, 0x26, 0x23, 0x2A, 0x29, 0x25
    };

    private UpcParity() {
    }
}
