/*
 * Reads one star or polygon shape object from a Lottie JSON stream into a ShapePolystar. parse
 * walks each key using a name selector whose index order matches the switch cases, and fills the
 * matching local. Unknown keys are skipped together with their values. Keys missing from the
 * object leave their fields null (hidden stays false), and the shape is built from whatever was
 * read.
 */
package app.core;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;

import android.graphics.PointF;

/**
 * Parses a star/polygon shape from a JSON node.
 *
 * <p>Reads the shape name, star arm count, position, rotation,
 * inner/outer radii, and roundedness values.
 */
public class StarShapeParser {
    /**
     * The position in this list is the case number in parse, from "nm" at 0 to "hd" at 9, so
     * reordering the names requires renumbering the cases.
     */
    public static final JsonReader.NameSelector PROPERTY_NAMES = JsonReader.NameSelector.of(
        "nm", "sy", "pt", "p", "r", "or", "os", "ir", "is", "hd");

    /**
     * Parses a star or polygon from the given JSON reader.
     *
     * @param reader      the JSON reader positioned at the shape object
     * @param composition the current composition
     * @return the parsed polystar shape
     * @throws JsonParseException if parsing fails
     */
    public static ShapePolystar parse(JsonReader reader, LottieComposition composition) throws JsonParseException {
        String name = null;
        ShapePolystar.Type type = null;
        AnimatableFloatValue points = null;
        AnimatableValue<PointF, PointF> position = null;
        AnimatableFloatValue rotation = null;
        AnimatableFloatValue innerRadius = null;
        AnimatableFloatValue outerRadius = null;
        AnimatableFloatValue innerRoundedness = null;
        AnimatableFloatValue outerRoundedness = null;
        boolean hidden = false;

        while (reader.hasNext()) {
            // Expects the reader to be already inside the shape object; it reads until hasNext is
            // false and does not consume the closing brace itself.
            switch (reader.selectName(PROPERTY_NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    // The integer star-type code is mapped through ShapePolystar.Type.fromValue.
                    type = ShapePolystar.Type.fromValue(reader.nextInt());
                    break;
                case 2:
                    points = AnimatableValueParser.parseAnimatableFloat(reader, composition, false);
                    break;
                case 3:
                    position = PathKeyframeParser.parse(reader, composition);
                    break;
                case 4:
                    rotation = AnimatableValueParser.parseAnimatableFloat(reader, composition, false);
                    break;
                case 5:
                    // Both radii use the two-argument overload, while arm count, rotation and
                    // roundedness pass false as a third argument.
                    outerRadius = AnimatableValueParser.parseAnimatableFloat(reader, composition);
                    break;
                case 6:
                    outerRoundedness = AnimatableValueParser.parseAnimatableFloat(reader, composition, false);
                    break;
                case 7:
                    innerRadius = AnimatableValueParser.parseAnimatableFloat(reader, composition);
                    break;
                case 8:
                    innerRoundedness = AnimatableValueParser.parseAnimatableFloat(reader, composition, false);
                    break;
                case 9:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    // An unmatched key is skipped along with its value, so the loop can move on to
                    // the next property.
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }

        return new ShapePolystar(
            name, type, points, position, rotation, innerRadius, outerRadius, innerRoundedness, outerRoundedness, hidden);
    }
}
