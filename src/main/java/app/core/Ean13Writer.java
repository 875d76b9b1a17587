package app.core;

import com.google.zxing.WriterException;
import com.google.zxing.oned.EAN13Writer;

import java.util.Map;

/**
 * Writes an EAN-13 code through zxing's EAN13Writer.
 */
public final class Ean13Writer implements Writer {

    @Override
    public BarcodeResult encode(String contents, BarcodeFormat format, int width, int height,
                                Map<EncodeHint, ?> hints) {
        try {
            return new BarcodeResult(new EAN13Writer().encode(contents, format.toZxing(), width, height, null));
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
