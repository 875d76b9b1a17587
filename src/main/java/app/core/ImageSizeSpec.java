package app.core;

/**
 * What a download request asks of the file's picture: its size and whether it is cropped or
 * scaled (SizeOptions is one).
 */
public interface ImageSizeSpec {
    int getWidth();

    int getHeight();

    boolean isCropped();

    boolean isScaled();
}
