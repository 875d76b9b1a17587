/*
 * Parses one ellipse shape from a JSON object into an immutable Ellipse, reading keys until the
 * object ends; unknown keys are skipped, and a missing key leaves null or the default.
 */
package app.core;

import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableValue;

/**
 * Reads an ellipse ("el") after its type: position, size, direction (d 3 is reversed).
 */
public final class EllipseParser {

    /**
     * The switch in parse reads case 0 as nm, 1 as p, 2 as s, 3 as hd and 4 as d, so reordering
     * this list breaks it.
     */
    private static final JsonReader.NameSelector NAMES = JsonReader.NameSelector.of("nm", "p", "s", "hd", "d");

    /** An ellipse. */
    public static final class Ellipse implements ContentModel {
        public final String name;
        public final AnimatableValue<PointF, PointF> position;
        public final AnimatablePointValue size;
        public final boolean reversed;
        public final boolean hidden;

        Ellipse(String name, AnimatableValue<PointF, PointF> position, AnimatablePointValue size,
                boolean reversed, boolean hidden) {
            this.name = name;
            this.position = position;
            this.size = size;
            this.reversed = reversed;
            this.hidden = hidden;
        }
    }

    private EllipseParser() {
    }

    /** d: the direction read before the type, 2 when not given. */
    public static Ellipse parse(JsonReader reader, LottieComposition composition, int d) throws JsonParseException {
        String name = null;
        AnimatableValue<PointF, PointF> position = null;
        AnimatablePointValue size = null;
        // The passed d only sets the default; a "d" key in the object overrides it, and only the
        // value 3 means reversed, so 1, 2 or any other value reads as not reversed.
        boolean reversed = d == 3;
        boolean hidden = false;
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    position = PathKeyframeParser.parse(reader, composition);
                    break;
                case 2:
                    size = AnimatableValueParser.parsePoint(reader, composition);
                    break;
                case 3:
                    hidden = reader.nextBoolean();
                    break;
                case 4:
                    reversed = reader.nextInt() == 3;
                    break;
                // Both the name and its value must be skipped so the reader lands on the next key.
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        return new Ellipse(name, position, size, reversed, hidden);
    }
}
