/*
 * Reads the fields of a repeater shape into a Repeater: name, number of copies, offset, the
 * transform applied between copies, and hidden flag. As with the other shape parsers, the caller
 * has opened the object and read the type. The loop reads the remaining keys until none are left
 * and does not close the object. Unknown keys are skipped, and absent ones stay null, or false for
 * hidden.
 */
package app.core;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableTransform;
import com.airbnb.lottie.parser.AnimatableTransformParser;

import java.io.IOException;

/**
 * Reads a repeater ("rp") after its type: copies, offset, and the transform between copies.
 */
public final class RepeaterParser {

    /**
     * The index of each name is its case in the switch: 0 name, 1 copies, 2 offset, 3 transform, 4
     * hidden.
     */
    private static final JsonReader.NameSelector NAMES = JsonReader.NameSelector.of("nm", "c", "o", "tr", "hd");

    /** Copies of the shapes above it, each transformed from the last. */
    public static final class Repeater implements ContentModel {
        public final String name;
        public final AnimatableFloatValue copies;
        public final AnimatableFloatValue offset;
        public final AnimatableTransform transform;
        public final boolean hidden;

        Repeater(String name, AnimatableFloatValue copies, AnimatableFloatValue offset,
                 AnimatableTransform transform, boolean hidden) {
            this.name = name;
            this.copies = copies;
            this.offset = offset;
            this.transform = transform;
            this.hidden = hidden;
        }
    }

    private RepeaterParser() {
    }

    public static Repeater parse(JsonReader reader, LottieComposition composition) throws JsonParseException {
        String name = null;
        AnimatableFloatValue copies = null;
        AnimatableFloatValue offset = null;
        AnimatableTransform transform = null;
        boolean hidden = false;
        // Keys may come in any order. A repeated key overwrites the earlier value.
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    // Copies and offset both use the three-argument float parser with false,
                    // unlike the two-argument form the rectangle's radius uses.
                    copies = AnimatableValueParser.parseAnimatableFloat(reader, composition, false);
                    break;
                case 2:
                    offset = AnimatableValueParser.parseAnimatableFloat(reader, composition, false);
                    break;
                case 3:
                    try {
                        // Lottie's transform parser reads the underlying lottie reader, so its
                        // IOException is wrapped in JsonParseException.
                        transform = AnimatableTransformParser.parse(reader.delegate, composition);
                    } catch (IOException e) {
                        throw new JsonParseException(e);
                    }
                    break;
                case 4:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    // For an unknown key the name is still pending, so both the name and its value
                    // are skipped.
                    reader.skipName();
                    reader.skipValue();
            }
        }
        // Fields whose keys were absent are passed as null. Hidden defaults to false.
        return new Repeater(name, copies, offset, transform, hidden);
    }
}
