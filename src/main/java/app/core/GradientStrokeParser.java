/*
 * Reads one gradient stroke object from a Lottie JSON stream into GradientStrokeData. parse walks
 * the object's keys, matching each against STROKE_KEYS by index, and hands animated values to
 * AnimatableValueParser together with the composition; keys it does not know are skipped, name and
 * value. Fields absent from the JSON stay null, 0 or false, and the dash list may come back empty.
 */
package app.core;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.content.GradientType;

import java.util.ArrayList;
import java.util.List;

public class GradientStrokeParser {
    public static JsonReader.NameSelector STROKE_KEYS = JsonReader.NameSelector.of("nm", "g", "o", "t", "s", "e", "w", "lc", "lj", "ml", "hd", "d");
    public static final JsonReader.NameSelector PROPERTY_KEYS = JsonReader.NameSelector.of("p", "k");
    public static final JsonReader.NameSelector NAME_VALUE_KEYS = JsonReader.NameSelector.of("n", "v");


    public static GradientStrokeData parse(JsonReader reader, LottieComposition composition) throws JsonParseException {
        String name = null;
        AnimatableGradientColorValue gradientColor = null;
        GradientType gradientType = null;
        AnimatableIntegerValue opacity = null;
        AnimatablePointValue startPoint = null;
        AnimatablePointValue endPoint = null;
        AnimatableFloatValue width = null;
        AnimatableFloatValue dashOffset = null;
        ShapeStroke.LineCap lineCap = null;
        ShapeStroke.LineJoin lineJoin = null;
        float miterLimit = 0f;
        boolean hidden = false;

        List<AnimatableFloatValue> lineDashPattern = new ArrayList<>();

        // Keys may arrive in any order; each case overwrites its local, so a repeated key keeps
        // the last value.
        while (reader.hasNext()) {
            switch (reader.selectName(STROKE_KEYS)){
                case 0:
                    name = reader.nextString();
                    break;
                case 1://g
                    // The color count "p" has to come before "k" in this object, otherwise
                    // parseGradientColor receives the initial -1.
                    int numPoints = -1;
                    reader.beginObject();
                    while (reader.hasNext()) {
                        switch (reader.selectName(PROPERTY_KEYS)) {
                            case 0:
                                numPoints = reader.nextInt();
                                break;
                            case 1:
                                gradientColor = AnimatableValueParser.parseGradientColor(reader, composition, numPoints);
                                break;
                            default:
                                reader.skipName();
                                reader.skipValue();
                        }
                    }
                    reader.endObject();
                    break;
                case 2://o
                    opacity = AnimatableValueParser.parseInteger(reader, composition);
                    break;
                case 3://t
                    // Only 1 means linear; any other number, including 0 or 3, gives a radial
                    // gradient.
                    gradientType = reader.nextInt() == 1 ? GradientType.LINEAR : GradientType.RADIAL;
                    break;
                case 4://s
                    startPoint = AnimatableValueParser.parsePoint(reader, composition);
                    break;
                case 5://e
                    endPoint = AnimatableValueParser.parsePoint(reader, composition);
                    break;
                case 6://w
                    width = AnimatableValueParser.parseAnimatableFloat(reader, composition);
                    break;
                case 7://lc
                    // The JSON value is 1-based: 1 gives BUTT, 2 ROUND, 3 UNKNOWN, while 0 or a
                    // value above 3 throws ArrayIndexOutOfBoundsException.
                    lineCap = ShapeStroke.LineCap.values()[reader.nextInt() - 1];
                    break;
                case 8://lj
                    // Same 1-based mapping for joins: 1 MITER, 2 ROUND, 3 BEVEL.
                    lineJoin = ShapeStroke.LineJoin.values()[reader.nextInt() - 1];
                    break;
                case 9://ml
                    miterLimit = (float) reader.nextDouble();
                    break;
                case 10://hd
                    hidden = reader.nextBoolean();
                    break;
                case 11://d
                    // Each array entry is an object with a name "n" and an animated value "v". "o"
                    // sets the dash offset, while "d" and "g" append to the dash pattern in array
                    // order and flag the composition as using dashes. Other names are read and
                    // ignored.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        reader.beginObject();
                        String n = null;
                        AnimatableFloatValue val = null;
                        while (reader.hasNext()) {
                            switch (reader.selectName(NAME_VALUE_KEYS)){
                                case 0:
                                    n = reader.nextString();
                                    break;
                                case 1:
                                    val = AnimatableValueParser.parseAnimatableFloat(reader, composition);
                                    break;
                                default:
                                    reader.skipName();
                                    reader.skipValue();
                            }
                        }
                        reader.endObject();
                        // Every entry must carry an "n" key; without one n is still null here and
                        // equals throws a NullPointerException.
                        if (n.equals("o")) {
                            dashOffset = val;
                        } else if (n.equals("d") || n.equals("g")) {
                            composition.setHasDashPattern(true);
                            lineDashPattern.add(val);
                        }
                    }
                    reader.endArray();
                    // A single dash length is doubled, so [4] becomes [4, 4] and the pattern
                    // always holds at least a pair of lengths once any dash is present.
                    if (lineDashPattern.size() == 1) {
                        lineDashPattern.add(lineDashPattern.get(0));
                    }
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }

        return new GradientStrokeData(name, gradientType, gradientColor,
                opacity, startPoint, endPoint, width, lineCap, lineJoin,
                miterLimit, lineDashPattern, dashOffset, hidden);
    }

}
