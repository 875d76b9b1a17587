/*
 * Reads a stroke's keys in a loop, using the NAMES selector. Each matched index fills one local
 * value. The "d" array is parsed into a dash offset and a dash pattern. Unmatched keys are
 * skipped. Everything ends up in a new ShapeStroke.
 */
package app.core;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableColorValue;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a solid stroke ("st") after its type: colour, width, opacity, caps, joins, miter limit,
 * dashes.
 */
public final class StrokeParser {

    /**
     * Case numbers in parse are indices into this list, so reordering the names means renumbering
     * the cases.
     */
    private static final JsonReader.NameSelector NAMES =
            JsonReader.NameSelector.of("nm", "c", "w", "o", "lc", "lj", "ml", "hd", "d");
    /**
     * Index 0 is an entry's role and index 1 is its animated length.
     */
    private static final JsonReader.NameSelector DASH_NAMES = JsonReader.NameSelector.of("n", "v");

    private StrokeParser() {
    }

    public static ShapeStroke parse(JsonReader reader, LottieComposition composition) throws JsonParseException {
        String name = null;
        AnimatableColorValue color = null;
        AnimatableFloatValue width = null;
        AnimatableIntegerValue opacity = null;
        // Keys that are never read leave caps, joins and offset null, the miter limit 0 and the
        // dash list empty.
        ShapeStroke.LineCap capType = null;
        ShapeStroke.LineJoin joinType = null;
        AnimatableFloatValue offset = null;
        float miterLimit = 0f;
        boolean hidden = false;
        List<AnimatableFloatValue> lineDashPattern = new ArrayList<>();

        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    color = AnimatableValueParser.parseColor(reader, composition);
                    break;
                case 2:
                    width = AnimatableValueParser.parseAnimatableFloat(reader, composition);
                    break;
                case 3:
                    opacity = AnimatableValueParser.parseInteger(reader, composition);
                    break;
                case 4:
                    // The file's values are 1-based, so 1 picks the first LineCap constant;
                    // LineJoin on the next case works the same way.
                    capType = ShapeStroke.LineCap.values()[reader.nextInt() - 1];
                    break;
                case 5:
                    joinType = ShapeStroke.LineJoin.values()[reader.nextInt() - 1];
                    break;
                case 6:
                    miterLimit = (float) reader.nextDouble();
                    break;
                case 7:
                    hidden = reader.nextBoolean();
                    break;
                case 8:
                    // Each entry is an object with "n" and "v". An n of "o" sets the offset, "d"
                    // or "g" adds a dash or gap length in order, and any other n is dropped.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        String n = null;
                        AnimatableFloatValue value = null;
                        reader.beginObject();
                        while (reader.hasNext()) {
                            switch (reader.selectName(DASH_NAMES)) {
                                case 0:
                                    n = reader.nextString();
                                    break;
                                case 1:
                                    value = AnimatableValueParser.parseAnimatableFloat(reader, composition);
                                    break;
                                default:
                                    reader.skipName();
                                    reader.skipValue();
                            }
                        }
                        reader.endObject();
                        if ("o".equals(n)) {
                            offset = value;
                        } else if ("d".equals(n) || "g".equals(n)) {
                            // The composition is flagged as soon as any dash or gap is seen.
                            composition.setHasDashPattern(true);
                            lineDashPattern.add(value);
                        }
                    }
                    reader.endArray();
                    // A single dash value is doubled into an equal dash and gap. For example, [4]
                    // becomes [4, 4].
                    if (lineDashPattern.size() == 1) {
                        lineDashPattern.add(lineDashPattern.get(0));
                    }
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        return new ShapeStroke(name, offset, lineDashPattern, color, opacity, width, capType, joinType,
                miterLimit, hidden);
    }
}
