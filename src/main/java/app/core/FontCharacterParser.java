/*
 * Reads one font glyph object from a Lottie JSON stream and builds a FontCharacter from its
 * character, size, width, style, family and the shape groups nested under "data". Names not in
 * TEXT_KEYS are skipped together with their values. Keys that are missing keep their defaults:
 * '\0', 0, or null for the strings.
 */
package app.core;

import com.airbnb.lottie.LottieComposition;

import java.util.ArrayList;
import java.util.List;

public class FontCharacterParser {
    /**
     * The position of each name in this selector is its case number in parse, from "ch" at 0 to
     * "data" at 5. Inserting a name shifts every later case.
     */
    public static final JsonReader.NameSelector TEXT_KEYS = JsonReader.NameSelector.of("ch", "size", "w", "style", "fFamily", "data");

    public static final JsonReader.NameSelector SHAPES_KEY = JsonReader.NameSelector.of("shapes");

    public static FontCharacter parse(JsonReader reader, LottieComposition composition) throws JsonParseException {
        char c = '\0';
        double fontSize = 0;
        double width = 0;
        String fontFamily = null;
        String style = null;
        List<ShapeGroup> shapes = new ArrayList<>();
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(TEXT_KEYS)) {
                case 0:
                    String text = reader.nextString();
                    // Only the first char of "ch" is kept; an empty string throws
                    // StringIndexOutOfBoundsException.
                    c = text.charAt(0);
                    break;
                case 1:
                    fontSize = reader.nextDouble();
                    break;
                case 2:
                    width = reader.nextDouble();
                    break;
                case 3:
                    style = reader.nextString();
                    break;
                case 4:
                    fontFamily = reader.nextString();
                    break;
                case 5:
                    // Inside "data", only the "shapes" array is read and every other name is
                    // skipped. Each element is cast to ShapeGroup.
                    reader.beginObject();
                    while (reader.hasNext()) {
                        if (reader.selectName(SHAPES_KEY) != 0) {
                            reader.skipName();
                            reader.skipValue();
                        } else {
                            reader.beginArray();
                            while (reader.hasNext()) {
                                shapes.add((ShapeGroup) ShapeParser.parse(reader, composition));
                            }
                            reader.endArray();
                        }
                    }
                    reader.endObject();
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        return new FontCharacter(shapes, c, fontSize, width, style, fontFamily);
    }

}
