package app.core;

import com.google.zxing.common.BitMatrix;

/**
 * A rendered barcode: zxing's bit matrix, read as set (black) or unset modules.
 */
public final class BarcodeResult {

    private final BitMatrix matrix;

    BarcodeResult(BitMatrix matrix) {
        this.matrix = matrix;
    }

    public boolean get(int x, int y) {
        return matrix.get(x, y);
    }

    public int getWidth() {
        return matrix.getWidth();
    }
}
