package app.core;

/**
 * The barcode formats the writers take (named as in zxing's BarcodeFormat).
 */
public enum BarcodeFormat {
    EAN_13,
    UPC_A,
    UPC_E;

    /** The same format in zxing, which does the rendering. */
    com.google.zxing.BarcodeFormat toZxing() {
        return com.google.zxing.BarcodeFormat.valueOf(name());
    }
}
