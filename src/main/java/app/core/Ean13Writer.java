/*
 * Encodes an EAN-13 barcode into a BitMatrix by handing the call to zxing's EAN13Writer and
 * turning its checked WriterException into an unchecked one.
 */
package app.core;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;

import java.util.Map;

/**
 * Writes an EAN-13 code through zxing's EAN13Writer.
 */
public final class Ean13Writer implements Writer {

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height,
                            Map<EncodeHintType, ?> hints) {
        try {
            return new EAN13Writer().encode(contents, format, width, height, hints);
        } catch (WriterException e) {
            // Contents the encoder rejects surface as IllegalArgumentException with the
            // WriterException as cause, since this encode declares no checked exception.
            throw new IllegalArgumentException(e);
        }
    }
}
