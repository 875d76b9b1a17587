package app.core;

import android.graphics.Path;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableColorValue;

import java.util.Collections;

/**
 * Reads a solid fill ("fl") after its type: colour, opacity (100 when absent), fill rule.
 */
public final class FillParser {

    private static final JsonReader.NameSelector NAMES =
            JsonReader.NameSelector.of("nm", "c", "o", "fillEnabled", "r", "hd");

    /** A solid fill. */
    public static final class ShapeFill implements ContentModel {
        public final String name;
        public final boolean fillEnabled;
        public final Path.FillType fillType;
        public final AnimatableColorValue color;
        public final AnimatableIntegerValue opacity;
        public final boolean hidden;

        ShapeFill(String name, boolean fillEnabled, Path.FillType fillType, AnimatableColorValue color,
                  AnimatableIntegerValue opacity, boolean hidden) {
            this.name = name;
            this.fillEnabled = fillEnabled;
            this.fillType = fillType;
            this.color = color;
            this.opacity = opacity;
            this.hidden = hidden;
        }
    }

    private FillParser() {
    }

    public static ShapeFill parse(JsonReader reader, LottieComposition composition) throws JsonParseException {
        String name = null;
        AnimatableColorValue color = null;
        AnimatableIntegerValue opacity = null;
        boolean fillEnabled = false;
        int fillTypeInt = 1;
        boolean hidden = false;
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    color = AnimatableValueParser.parseColor(reader, composition);
                    break;
                case 2:
                    opacity = AnimatableValueParser.parseInteger(reader, composition);
                    break;
                case 3:
                    fillEnabled = reader.nextBoolean();
                    break;
                case 4:
                    fillTypeInt = reader.nextInt();
                    break;
                case 5:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        if (opacity == null) {
            opacity = new AnimatableIntegerValue(Collections.singletonList(new Keyframe<>(100)));
        }
        Path.FillType fillType = fillTypeInt == 1 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD;
        return new ShapeFill(name, fillEnabled, fillType, color, opacity, hidden);
    }
}
