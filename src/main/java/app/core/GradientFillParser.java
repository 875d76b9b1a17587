package app.core;

import android.graphics.Path;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.GradientType;

/**
 * Reads a gradient fill ("gf") after its type: colours, opacity, kind, end points, fill rule.
 */
public final class GradientFillParser {

    private static final JsonReader.NameSelector NAMES =
            JsonReader.NameSelector.of("nm", "g", "o", "t", "s", "e", "r", "hd");
    private static final JsonReader.NameSelector GRADIENT_NAMES = JsonReader.NameSelector.of("p", "k");

    /** A gradient fill. */
    public static final class GradientFill implements ContentModel {
        public final String name;
        public final GradientType gradientType;
        public final Path.FillType fillType;
        public final AnimatableGradientColorValue gradientColor;
        public final AnimatableIntegerValue opacity;
        public final AnimatablePointValue startPoint;
        public final AnimatablePointValue endPoint;
        public final boolean hidden;

        GradientFill(String name, GradientType gradientType, Path.FillType fillType,
                     AnimatableGradientColorValue gradientColor,
                     AnimatableIntegerValue opacity, AnimatablePointValue startPoint,
                     AnimatablePointValue endPoint, boolean hidden) {
            this.name = name;
            this.gradientType = gradientType;
            this.fillType = fillType;
            this.gradientColor = gradientColor;
            this.opacity = opacity;
            this.startPoint = startPoint;
            this.endPoint = endPoint;
            this.hidden = hidden;
        }
    }

    private GradientFillParser() {
    }

    public static GradientFill parse(JsonReader reader, LottieComposition composition) throws JsonParseException {
        String name = null;
        AnimatableGradientColorValue color = null;
        AnimatableIntegerValue opacity = null;
        GradientType gradientType = null;
        AnimatablePointValue startPoint = null;
        AnimatablePointValue endPoint = null;
        Path.FillType fillType = Path.FillType.WINDING;
        boolean hidden = false;
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    int points = -1;
                    reader.beginObject();
                    while (reader.hasNext()) {
                        switch (reader.selectName(GRADIENT_NAMES)) {
                            case 0:
                                points = reader.nextInt();
                                break;
                            case 1:
                                color = AnimatableValueParser.parseGradientColor(reader, composition, points);
                                break;
                            default:
                                reader.skipName();
                                reader.skipValue();
                        }
                    }
                    reader.endObject();
                    break;
                case 2:
                    opacity = AnimatableValueParser.parseInteger(reader, composition);
                    break;
                case 3:
                    gradientType = reader.nextInt() == 1 ? GradientType.LINEAR : GradientType.RADIAL;
                    break;
                case 4:
                    startPoint = AnimatableValueParser.parsePoint(reader, composition);
                    break;
                case 5:
                    endPoint = AnimatableValueParser.parsePoint(reader, composition);
                    break;
                case 6:
                    fillType = reader.nextInt() == 1 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD;
                    break;
                case 7:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        return new GradientFill(name, gradientType, fillType, color, opacity, startPoint, endPoint, hidden);
    }
}
