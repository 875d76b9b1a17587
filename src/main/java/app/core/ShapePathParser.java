/*
 * Reads the fields of a shape path object into a ShapePathModel; the reader is already inside the
 * object, and the caller closes it.
 */
package app.core;

import com.airbnb.lottie.LottieComposition;

public class ShapePathParser {
    /**
     * Positions 0 to 3 match the switch cases below: name, index, shape data, hidden.
     */
    public static JsonReader.NameSelector propertyKeys = JsonReader.NameSelector.of("nm", "ind", "ks", "hd");

    public static ShapePathModel parse(JsonReader reader, LottieComposition composition)
            throws JsonParseException {
        String name = null;
        int index = 0;
        ShapeValue shapes = null;
        boolean hidden = false;

        // Reads until the object has no more values and leaves it open, since ShapeParser drains
        // and ends it. Missing keys keep their defaults: null name, index 0, null shapes, not
        // hidden.
        while (reader.hasNext()) {
            switch (reader.selectName(propertyKeys)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    index = reader.nextInt();
                    break;
                case 2:
                    shapes = AnimatableValueParser.parseShapeData(reader, composition);
                    break;
                case 3:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    reader.skipValue();
            }
        }

        // Built even when "ks" was absent, in which case the model carries null shape data.
        return new ShapePathModel(name, index, shapes, hidden);
    }
}
