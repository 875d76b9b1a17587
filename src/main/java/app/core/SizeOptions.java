/*
 * Builds an ImageSizeSpec value. Callers chain Builder setters, then build passes the builder to
 * SizeOptions(Builder), which copies the fields through the static getX(Builder) readers. Only
 * width, height, cropped and scaled are stored on the instance and returned by the interface
 * getters.
 */
package app.core;

/**
 * Exposes width, height, crop and scale flags through ImageSizeSpec. The no-argument
 * constructor leaves 0 and false.
 */
public class SizeOptions implements ImageSizeSpec {
    public int width;
    public int height;

    /**
     * Collects settings before build. Every field starts at 0, false or null, and each setter
     * returns this so that calls can be chained.
     */
    public static final class Builder {
        public int width;
        public int height;
        public boolean cropped;
        public boolean scaled;
        public boolean allowEmpty;
        public int quality;
        public Object tag;
        public boolean visible;
        public int maxSize;

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setAllowEmpty(boolean empty) {
            this.allowEmpty = empty;
            return this;
        }

        public Builder setVisible(boolean visible) {
            this.visible = visible;
            return this;
        }

        public Builder setCropped(boolean cropped) {
            this.cropped = cropped;
            return this;
        }

        public Builder setScaled(boolean scaled) {
            this.scaled = scaled;
            return this;
        }

        public Builder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public SizeOptions build() {
            return new SizeOptions(this);
        }

    }

    /**
     * Static readers over a Builder's fields; the constructor goes through these rather than
     * reading the fields directly.
     */
    public static int getWidth(Builder builder) {
        return builder.width;
    }

    public static int getHeight(Builder builder) {
        return builder.height;
    }

    public static boolean getCropped(Builder builder) {
        return builder.cropped;
    }

    public static boolean getScaled(Builder builder) {
        return builder.scaled;
    }

    public static boolean getAllowEmpty(Builder builder) {
        return builder.allowEmpty;
    }

    public static int getQuality(Builder builder) {
        return builder.quality;
    }

    public static Object getTag(Builder builder) {
        return builder.tag;
    }

    public static boolean getVisible(Builder builder) {
        return builder.visible;
    }

    public static int getMaxSize(Builder builder) {
        return builder.maxSize;
    }

    /**
     * Public and non-final, so this can change after construction, and isCropped reports whatever
     * the current value is.
     */
    public boolean cropped;

    public boolean scaled;

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public boolean isCropped() {
        return cropped;
    }

    @Override
    public boolean isScaled() {
        return scaled;
    }

    public SizeOptions() {

    }

    /**
     * Copies width, height, cropped and scaled from the builder by value, so later changes to the
     * builder do not affect this instance.
     */
    public SizeOptions(Builder builder) {
        width = getWidth(builder);
        height = getHeight(builder);
        cropped = getCropped(builder);
        scaled = getScaled(builder);
        getAllowEmpty(builder);
        getQuality(builder);
        getTag(builder);
        getVisible(builder);
        getMaxSize(builder);
    }
}
