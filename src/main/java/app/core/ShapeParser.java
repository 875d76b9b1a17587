/*
 * Reads one shape object from the animation JSON and dispatches on its type key. It scans keys
 * until it finds "ty", skipping others but remembering "d". Then it hands the same reader, still
 * inside the object, to the parser for that type, drains whatever that parser left unread and
 * closes the object. It returns the parsed model, or null for a missing or unknown type.
 */
package app.core;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.utils.Logger;

import androidx.annotation.Nullable;

public class ShapeParser {
    /**
     * Index 0 is the type key and index 1 is "d"; selectName returns these positions, which the
     * switch below relies on.
     */
    public static JsonReader.NameSelector shapeTypeKeys = JsonReader.NameSelector.of("ty", "d");

    /**
     * Returns null if the object has no shape type or an unknown one.
     */
    @Nullable
    public static ContentModel parse(JsonReader reader, LottieComposition composition)
            throws JsonParseException {
        String type = null;
        // Default passed to EllipseParser when no "d" appears before the type key.
        int d = 2;

        reader.beginObject();

        // Stops at the type key; the rest of the object is left to the shape's own parser
        typeSearch:
        while (reader.hasNext()) {
            // "d" is only captured when it precedes "ty": {"d":3,"ty":"el"} gives 3, while
            // {"ty":"el","d":3} leaves the default 2, because scanning stops at the type.
            switch (reader.selectName(shapeTypeKeys)) {
                case 0:
                    type = reader.nextString();
                    break typeSearch;
                case 1:
                    d = reader.nextInt();
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }

        // An object with no type key has been read to its end here, and null is returned.
        if (type == null) {
            return null;
        }

        ContentModel model;
        switch (type) {
            case "gr":
                model = GroupParser.parse(reader, composition);
                break;
            case "st":
                model = StrokeParser.parse(reader, composition);
                break;
            case "gs":
                model = GradientStrokeParser.parse(reader, composition);
                break;
            case "fl":
                model = FillParser.parse(reader, composition);
                break;
            case "gf":
                model = GradientFillParser.parse(reader, composition);
                break;
            case "tr":
                model = TransformParser.parse(reader, composition);
                break;
            case "sh":
                model = ShapePathParser.parse(reader, composition);
                break;
            case "el":
                // Only the ellipse parser receives d; the other types ignore it.
                model = EllipseParser.parse(reader, composition, d);
                break;
            case "rc":
                model = RectangleParser.parse(reader, composition);
                break;
            case "tm":
                model = TrimPathParser.parse(reader, composition);
                break;
            case "sr":
                model = StarShapeParser.parse(reader, composition);
                break;
            case "mm":
                model = MergePathsParser.parse(reader);
                // The warning is added to the composition each time a merge-paths shape is parsed,
                // whether or not merge paths end up enabled.
                composition.addWarning("Animation contains merge paths. Merge paths are only " +
                        "supported on KitKat+ and must be manually enabled by calling " +
                        "enableMergePathsForKitKatAndAbove().");
                break;
            case "rp":
                model = RepeaterParser.parse(reader, composition);
                break;
            default:
                // Unknown types are logged and yield null, but the loop below still consumes the
                // rest of the object.
                Logger.warning("Unknown shape type " + type);
                model = null;
        }

        // Skips what the type parser didn't read, or all the remaining values for an unknown type,
        // so endObject finds the reader at the object's end.
        while (reader.hasNext()) {
            reader.skipValue();
        }

        reader.endObject();

        return model;
    }
}
