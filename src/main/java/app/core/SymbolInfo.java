package app.core;

import com.google.zxing.Dimension;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

/**
 * Size data of one DataMatrix symbol (zxing's SymbolInfo): data and error codewords, matrix and
 * region layout, and how the codewords split into interleaved Reed-Solomon blocks.
 */
public class SymbolInfo {

    public final boolean rectangular;
    public final int dataCapacity;
    public final int errorCodewords;
    public final int matrixWidth;
    public final int matrixHeight;
    public final int dataRegions;
    public final int rsBlockData;
    public final int rsBlockError;

    public SymbolInfo(boolean rectangular, int dataCapacity, int errorCodewords,
                      int matrixWidth, int matrixHeight, int dataRegions,
                      int rsBlockData, int rsBlockError) {
        this.rectangular = rectangular;
        this.dataCapacity = dataCapacity;
        this.errorCodewords = errorCodewords;
        this.matrixWidth = matrixWidth;
        this.matrixHeight = matrixHeight;
        this.dataRegions = dataRegions;
        this.rsBlockData = rsBlockData;
        this.rsBlockError = rsBlockError;
    }

    public int getDataCapacity() {
        return dataCapacity;
    }

    /** Number of interleaved blocks. */
    public int getInterleavedBlockCount() {
        return dataCapacity / rsBlockData;
    }

    /** Data codewords of interleaved block i. */
    public int getDataLengthForInterleavedBlock(int i) {
        return rsBlockData;
    }

    /**
     * The smallest symbol holding dataCodewords within the bounds (either may be null), chosen
     * from zxing's symbol table; null when none fits and fail is false.
     */
    public static SymbolInfo lookup(int dataCodewords, SymbolShapeHint shape,
                                    Dimension minSize, Dimension maxSize, boolean fail) {
        com.google.zxing.datamatrix.encoder.SymbolInfo info =
                com.google.zxing.datamatrix.encoder.SymbolInfo.lookup(dataCodewords, shape, minSize, maxSize, fail);
        if (info == null) {
            return null;
        }
        if (info.getInterleavedBlockCount() == 10 && info.getDataCapacity() == 1558) {
            return new DataMatrixSymbolInfo144();
        }
        int horizontalRegions = info.getSymbolDataWidth() / info.matrixWidth;
        int verticalRegions = info.getSymbolDataHeight() / info.matrixHeight;
        return new SymbolInfo(info.getSymbolWidth() != info.getSymbolHeight(),
                info.getDataCapacity(), info.getErrorCodewords(), info.matrixWidth, info.matrixHeight,
                horizontalRegions * verticalRegions, info.getDataLengthForInterleavedBlock(1),
                info.getErrorLengthForInterleavedBlock(1));
    }
}
