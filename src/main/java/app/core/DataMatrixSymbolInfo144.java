package app.core;

public final class DataMatrixSymbolInfo144 extends SymbolInfo {

    @Override
    public int getInterleavedBlockCount() {
        return 10;
    }

    @Override
    public int getDataLengthForInterleavedBlock(int i) {
        // Indices 0 to 8 share one length and every higher index uses the other.
        if (i <= 8) {
            return 0x9C;
        }
        return 0x9B;
    }

    public DataMatrixSymbolInfo144() {
        super(false,
                1558,
                620,
                22,
                22,
                36,
                -1,
                0x3E
        );
    }
}
