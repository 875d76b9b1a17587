/*
 * Turns the JSON of a shape's animated properties into animatable values. Each method reads from
 * the wrapper's underlying lottie reader (delegate) and rethrows any IOException as
 * JsonParseException, so callers handle one checked exception. Floats go straight to lottie's own
 * parser. The other kinds collect keyframes through KeyframesParser.parse, given a scale and a
 * lambda that reads one value. Points and shape paths use the screen density scale
 * (Utils.dpScale()), while integers, colours and gradients are read at scale 1.
 */
package app.core;

import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableColorValue;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.content.GradientColor;
import com.airbnb.lottie.parser.ColorParser;
import com.airbnb.lottie.parser.GradientColorParser;
import com.airbnb.lottie.parser.IntegerParser;
import com.airbnb.lottie.parser.PointFParser;
import com.airbnb.lottie.parser.ShapeDataParser;
import com.airbnb.lottie.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the animated properties of shapes. Floats are read by lottie's AnimatableValueParser; the
 * other kinds go through {@link KeyframesParser} with lottie's value parsers.
 */
public final class AnimatableValueParser {

    private AnimatableValueParser() {
    }

    public static AnimatableFloatValue parseAnimatableFloat(JsonReader reader, LottieComposition composition)
            throws JsonParseException {
        try {
            // Floats bypass KeyframesParser, and lottie's parser builds the lottie float value
            // itself, scaling as its own default decides.
            return com.airbnb.lottie.parser.AnimatableValueParser.parseFloat(reader.delegate, composition);
        } catch (IOException e) {
            throw new JsonParseException(e);
        }
    }

    /** isDp: whether the value is a length scaled to the screen density. */
    public static AnimatableFloatValue parseAnimatableFloat(JsonReader reader, LottieComposition composition,
                                                            boolean isDp) throws JsonParseException {
        try {
            return com.airbnb.lottie.parser.AnimatableValueParser.parseFloat(reader.delegate, composition, isDp);
        } catch (IOException e) {
            throw new JsonParseException(e);
        }
    }

    public static AnimatableIntegerValue parseInteger(JsonReader reader, LottieComposition composition)
            throws JsonParseException {
        // Integer values are not screen lengths, so they are read at scale 1.
        return new AnimatableIntegerValue(KeyframesParser.parse(reader, composition, 1f,
                (r, scale) -> read(() -> IntegerParser.INSTANCE.parse(r.delegate, scale))));
    }

    public static AnimatablePointValue parsePoint(JsonReader reader, LottieComposition composition)
            throws JsonParseException {
        // Point coordinates are lengths, so lottie's point parser multiplies each one by the
        // density scale.
        return new AnimatablePointValue(KeyframesParser.parse(reader, composition, Utils.dpScale(),
                (r, scale) -> read(() -> PointFParser.INSTANCE.parse(r.delegate, scale))));
    }

    public static ShapeValue parseShapeData(JsonReader reader, LottieComposition composition)
            throws JsonParseException {
        // Shape vertices and tangents are lengths too, so they share the density scale with
        // points.
        return new ShapeValue(KeyframesParser.parse(reader, composition, Utils.dpScale(),
                (r, scale) -> read(() -> ShapeDataParser.INSTANCE.parse(r.delegate, scale))));
    }

    /** points: colour stops in the gradient, or -1 when not given. */
    public static AnimatableGradientColorValue parseGradientColor(JsonReader reader, LottieComposition composition,
                                                                  int points)
            throws JsonParseException {
        // One parser serves every keyframe, so each keyframe's gradient is read with the same stop
        // count; -1 leaves the count to the parser.
        GradientColorParser parser = new GradientColorParser(points);
        return new AnimatableGradientColorValue(KeyframesParser.parse(reader, composition, 1f,
                (r, scale) -> read(() -> parser.parse(r.delegate, scale))));
    }

    public static AnimatableColorValue parseColor(JsonReader reader, LottieComposition composition)
            throws JsonParseException {
        List<Keyframe<Integer>> keyframes = KeyframesParser.parse(reader, composition, 1f,
                (r, scale) -> read(() -> ColorParser.INSTANCE.parse(r.delegate, scale)));
        // KeyframesParser yields this package's Keyframe type, but lottie's AnimatableColorValue
        // takes lottie's own Keyframe, so each one is copied across in order.
        List<com.airbnb.lottie.value.Keyframe<Integer>> lottieKeyframes = new ArrayList<>();
        for (Keyframe<Integer> k : keyframes) {
            // A keyframe without a composition becomes lottie's static keyframe holding only
            // startValue. The rest keep their end value, interpolator and frame range.
            com.airbnb.lottie.value.Keyframe<Integer> lottieKeyframe = k.composition == null
                    ? new com.airbnb.lottie.value.Keyframe<>(k.startValue)
                    : new com.airbnb.lottie.value.Keyframe<>(k.composition, k.startValue, k.endValue,
                    k.interpolator, k.startFrame, k.endFrame);
            lottieKeyframes.add(lottieKeyframe);
        }
        return new AnimatableColorValue(lottieKeyframes);
    }

    private interface Read<T> {
        T run() throws IOException;
    }

    /**
     * Adapts a reading lambda that may throw IOException to the JsonParseException the parser
     * methods declare. The original exception is kept as the cause.
     */
    private static <T> T read(Read<T> read) throws JsonParseException {
        try {
            return read.run();
        } catch (IOException e) {
            throw new JsonParseException(e);
        }
    }
}
