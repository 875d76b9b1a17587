/*
 * Reads the fields of a rectangle shape into a Rectangle: name, position, size, corner radius and
 * hidden flag. The caller has already opened the object and read its type. This parser reads the
 * remaining keys until the object has no more, and leaves the closing of the object to the caller.
 * Keys it does not know are skipped, and keys that never appear stay null, or false for hidden.
 */
package app.core;

import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;

/**
 * Reads a rectangle ("rc") after its type: position, size, corner radius.
 */
public final class RectangleParser {

    /**
     * The index of each name is its case in the switch: 0 name, 1 position, 2 size, 3 corner
     * radius, 4 hidden.
     */
    private static final JsonReader.NameSelector NAMES = JsonReader.NameSelector.of("nm", "p", "s", "r", "hd");

    /** A rectangle. */
    public static final class Rectangle implements ContentModel {
        public final String name;
        public final AnimatableValue<PointF, PointF> position;
        public final AnimatablePointValue size;
        public final AnimatableFloatValue cornerRadius;
        public final boolean hidden;

        Rectangle(String name, AnimatableValue<PointF, PointF> position, AnimatablePointValue size,
                  AnimatableFloatValue cornerRadius, boolean hidden) {
            this.name = name;
            this.position = position;
            this.size = size;
            this.cornerRadius = cornerRadius;
            this.hidden = hidden;
        }
    }

    private RectangleParser() {
    }

    public static Rectangle parse(JsonReader reader, LottieComposition composition) throws JsonParseException {
        String name = null;
        AnimatableValue<PointF, PointF> position = null;
        AnimatablePointValue size = null;
        AnimatableFloatValue roundedness = null;
        boolean hidden = false;
        // Keys may come in any order. A repeated key overwrites the earlier value.
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    // Position may be a single animated point ("k") or split x and y, as
                    // PathKeyframeParser decides.
                    position = PathKeyframeParser.parse(reader, composition);
                    break;
                case 2:
                    size = AnimatableValueParser.parsePoint(reader, composition);
                    break;
                case 3:
                    roundedness = AnimatableValueParser.parseAnimatableFloat(reader, composition);
                    break;
                case 4:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    // For an unknown key the name is not consumed, so both the name and its value
                    // are skipped.
                    reader.skipName();
                    reader.skipValue();
            }
        }
        // The value read from "r" becomes cornerRadius.
        return new Rectangle(name, position, size, roundedness, hidden);
    }
}
