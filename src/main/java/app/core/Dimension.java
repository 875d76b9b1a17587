package app.core;

/**
 * A width and height in modules, bounding the DataMatrix symbol size.
 */
public final class Dimension {

    private final int width;
    private final int height;

    public Dimension(int width, int height) {
        this.width = width;
        this.height = height;
    }

    com.google.zxing.Dimension toZxing() {
        return new com.google.zxing.Dimension(width, height);
    }
}
