package app.core;

import android.graphics.PointF;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.core.view.animation.PathInterpolatorCompat;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.PathParser;
import com.airbnb.lottie.utils.MiscUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads an animated property ({"k": value} or {"k": [keyframes]}) into keyframes, each value read
 * by the given value parser. A keyframe holds t (start frame), s and e (values), o and i (easing
 * handles), h (hold) and to / ti (path handles); its end frame is the next one's start.
 */
public final class KeyframesParser {

    private static final JsonReader.NameSelector NAMES = JsonReader.NameSelector.of("k");
    private static final JsonReader.NameSelector KEYFRAME_NAMES =
            JsonReader.NameSelector.of("t", "s", "e", "o", "i", "h", "to", "ti");
    /** Easing handles beyond this are clamped, as lottie does. */
    private static final float MAX_CP_VALUE = 100;

    private KeyframesParser() {
    }

    public static <T> List<Keyframe<T>> parse(JsonReader reader, LottieComposition composition, float scale,
                                              ValueParser<T> valueParser) throws JsonParseException {
        List<Keyframe<T>> keyframes = new ArrayList<>();
        if (reader.peek() == com.airbnb.lottie.parser.moshi.JsonReader.Token.STRING) {
            composition.addWarning("Lottie doesn't support expressions.");
            reader.skipValue();
            return keyframes;
        }
        reader.beginObject();
        while (reader.hasNext()) {
            if (reader.selectName(NAMES) != 0) {
                reader.skipName();
                reader.skipValue();
                continue;
            }
            if (reader.peek() == com.airbnb.lottie.parser.moshi.JsonReader.Token.BEGIN_ARRAY) {
                reader.beginArray();
                if (reader.peek() == com.airbnb.lottie.parser.moshi.JsonReader.Token.NUMBER) {
                    // A static value given as an array of numbers, read from inside the array.
                    keyframes.add(new Keyframe<>(valueParser.parse(reader, scale)));
                } else {
                    while (reader.hasNext()) {
                        keyframes.add(parseKeyframe(reader, composition, scale, valueParser));
                    }
                }
                reader.endArray();
            } else {
                keyframes.add(new Keyframe<>(valueParser.parse(reader, scale)));
            }
        }
        reader.endObject();
        setEndFrames(keyframes);
        return keyframes;
    }

    private static <T> Keyframe<T> parseKeyframe(JsonReader reader, LottieComposition composition, float scale,
                                                 ValueParser<T> valueParser) throws JsonParseException {
        float startFrame = 0;
        T startValue = null;
        T endValue = null;
        PointF cp1 = null;
        PointF cp2 = null;
        boolean hold = false;
        PointF pathCp1 = null;
        PointF pathCp2 = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(KEYFRAME_NAMES)) {
                case 0:
                    startFrame = (float) reader.nextDouble();
                    break;
                case 1:
                    startValue = valueParser.parse(reader, scale);
                    break;
                case 2:
                    endValue = valueParser.parse(reader, scale);
                    break;
                case 3:
                    cp1 = readPoint(reader, 1f);
                    break;
                case 4:
                    cp2 = readPoint(reader, 1f);
                    break;
                case 5:
                    hold = reader.nextInt() == 1;
                    break;
                case 6:
                    pathCp1 = readPoint(reader, scale);
                    break;
                case 7:
                    pathCp2 = readPoint(reader, scale);
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();

        Interpolator interpolator;
        if (hold) {
            // A hold keyframe keeps its start value; no interpolator marks it as such.
            endValue = startValue;
            interpolator = null;
        } else if (cp1 != null && cp2 != null) {
            interpolator = PathInterpolatorCompat.create(
                    MiscUtils.clamp(cp1.x, -1f, 1f), MiscUtils.clamp(cp1.y, -MAX_CP_VALUE, MAX_CP_VALUE),
                    MiscUtils.clamp(cp2.x, -1f, 1f), MiscUtils.clamp(cp2.y, -MAX_CP_VALUE, MAX_CP_VALUE));
        } else {
            interpolator = new LinearInterpolator();
        }
        Keyframe<T> keyframe = new Keyframe<>(composition, startValue, endValue, interpolator, startFrame, null);
        keyframe.pathCp1 = pathCp1;
        keyframe.pathCp2 = pathCp2;
        return keyframe;
    }

    private static PointF readPoint(JsonReader reader, float scale) throws JsonParseException {
        try {
            return PathParser.INSTANCE.parse(reader.delegate, scale);
        } catch (java.io.IOException e) {
            throw new JsonParseException(e);
        }
    }

    /**
     * Each keyframe ends where the next starts and, without an end value, animates to the next
     * one's start value. A trailing keyframe that only gives the last frame is dropped.
     */
    public static <T> void setEndFrames(List<Keyframe<T>> keyframes) {
        int size = keyframes.size();
        if (size == 0) {
            return;
        }
        for (int i = 0; i < size - 1; i++) {
            Keyframe<T> keyframe = keyframes.get(i);
            Keyframe<T> next = keyframes.get(i + 1);
            keyframe.endFrame = next.startFrame;
            if (keyframe.endValue == null && next.startValue != null) {
                keyframe.endValue = next.startValue;
            }
        }
        Keyframe<T> last = keyframes.get(size - 1);
        if ((last.startValue == null || last.endValue == null) && size > 1) {
            keyframes.remove(size - 1);
        }
    }
}
