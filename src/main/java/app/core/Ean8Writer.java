package app.core;

public final class Ean8Writer extends OneDimensionalWriter {

    @Override
    public int getSize() {
        return 10;
    }

    @Override
    public int patternFor(int i) {
        // Indices 0 to 8 share one pattern and every higher index uses the other.
        if (i <= 8) {
            return 0x9C;
        }
        return 0x9B;
    }

    public Ean8Writer() {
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
