package app.core;

import java.util.Map;

/**
 * Renders text as a barcode of one format.
 */
public interface Writer {

    BarcodeResult encode(String contents, BarcodeFormat format, int width, int height,
                         Map<EncodeHint, ?> hints);
}
