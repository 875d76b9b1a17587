/*
 * Parses one JSON position object into an animatable point. A "k" key is read as a single animated
 * point by lottie's path value parser. Separate "x" and "y" keys are read as two animated floats.
 * If "k" was seen, its result wins. Otherwise the x and y values are combined into a
 * split-dimension value. String values for "x" or "y" are skipped as expressions, and the
 * composition gets a warning.
 */
package app.core;

import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableSplitDimensionPathValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.parser.AnimatablePathValueParser;

import java.io.IOException;

/**
 * Reads a position: {"k": ...} as one animated point (through lottie's path value parser), or
 * {"x": ..., "y": ...} as two animated coordinates.
 */
public final class PathKeyframeParser {

    /**
     * The index of each name here is the case number in the switch below: 0 "k", 1 "x", 2 "y".
     */
    private static final JsonReader.NameSelector NAMES = JsonReader.NameSelector.of("k", "x", "y");

    private PathKeyframeParser() {
    }

    public static AnimatableValue<PointF, PointF> parse(JsonReader reader, LottieComposition composition)
            throws JsonParseException {
        AnimatableValue<PointF, PointF> pathAnimation = null;
        AnimatableFloatValue xAnimation = null;
        AnimatableFloatValue yAnimation = null;
        boolean hasExpressions = false;

        reader.beginObject();
        // Reads key by key until the object ends, in whatever order the keys appear.
        while (reader.peek() != com.airbnb.lottie.parser.moshi.JsonReader.Token.END_OBJECT) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    try {
                        // Lottie's parser reads the underlying lottie reader (delegate), so its
                        // IOException is wrapped in JsonParseException.
                        pathAnimation = AnimatablePathValueParser.parse(reader.delegate, composition);
                    } catch (IOException e) {
                        throw new JsonParseException(e);
                    }
                    break;
                case 1:
                    // A string in place of an animated value is an expression. It is skipped and
                    // only noted for the warning.
                    if (reader.peek() == com.airbnb.lottie.parser.moshi.JsonReader.Token.STRING) {
                        hasExpressions = true;
                        reader.skipValue();
                    } else {
                        xAnimation = AnimatableValueParser.parseAnimatableFloat(reader, composition);
                    }
                    break;
                case 2:
                    if (reader.peek() == com.airbnb.lottie.parser.moshi.JsonReader.Token.STRING) {
                        hasExpressions = true;
                        reader.skipValue();
                    } else {
                        yAnimation = AnimatableValueParser.parseAnimatableFloat(reader, composition);
                    }
                    break;
                default:
                    // For an unknown key the name is still pending, so both the name and its value
                    // are skipped.
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();

        if (hasExpressions) {
            composition.addWarning("Lottie doesn't support expressions.");
        }
        // When "k" is present, any "x" or "y" read in the same object is dropped.
        if (pathAnimation != null) {
            return pathAnimation;
        }
        // Reached with no "k". A missing "x" or "y" is passed on as null.
        return new AnimatableSplitDimensionPathValue(xAnimation, yAnimation);
    }
}
