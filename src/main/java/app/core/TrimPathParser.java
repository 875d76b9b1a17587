/*
 * Reads one trim path object from JSON into a TrimPathModel. It matches each key against NAMES,
 * reads that key's value, and skips any key it doesn't know.
 */
package app.core;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;

/**
 * Reads a trim path ("tm") after its type: start, end, offset, mode (m).
 */
public final class TrimPathParser {

    /**
     * The order here sets the case numbers below: "s" is 0 through "hd" at 5, so reordering the
     * array renumbers the switch.
     */
    private static final JsonReader.NameSelector NAMES = JsonReader.NameSelector.of("s", "e", "o", "nm", "m", "hd");

    private TrimPathParser() {
    }

    public static TrimPathModel parse(JsonReader reader, LottieComposition composition) throws JsonParseException {
        // Keys may come in any order. A key that never appears leaves its value null, or false for
        // hidden.
        String name = null;
        TrimPathModel.Type type = null;
        AnimatableFloatValue start = null;
        AnimatableFloatValue end = null;
        AnimatableFloatValue offset = null;
        boolean hidden = false;
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    start = AnimatableValueParser.parseAnimatableFloat(reader, composition, false);
                    break;
                case 1:
                    end = AnimatableValueParser.parseAnimatableFloat(reader, composition, false);
                    break;
                case 2:
                    offset = AnimatableValueParser.parseAnimatableFloat(reader, composition, false);
                    break;
                case 3:
                    name = reader.nextString();
                    break;
                case 4:
                    // forId throws IllegalArgumentException for an m other than 1 or 2, and that
                    // escapes this method as is.
                    type = TrimPathModel.Type.forId(reader.nextInt());
                    break;
                case 5:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        // Nothing checks that start, end and offset were read. TrimPath's constructor calls
        // createAnimation on each of them, so a missing one fails there.
        return new TrimPathModel(name, type, start, end, offset, hidden);
    }
}
