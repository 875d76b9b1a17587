package app.core;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.UPCEANWriter;

import java.util.Map;

/**
 * Base of the UPC/EAN writers: a subclass gives the bars of the contents, and zxing's UPC/EAN
 * writer renders them with its quiet zone into a matrix of the asked size.
 */
public abstract class UpcWriterBase implements Writer {

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height,
                            Map<EncodeHintType, ?> hints) {
        UPCEANWriter renderer = new UPCEANWriter() {
            @Override
            public boolean[] encode(String text) {
                return encodeBars(text);
            }
        };
        try {
            return renderer.encode(contents, format, width, height, hints);
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The bars of the contents, true for a black module. */
    public abstract boolean[] encodeBars(String contents);
}
