package app.core;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableTransform;
import com.airbnb.lottie.parser.AnimatableTransformParser;

import java.io.IOException;

/**
 * Reads a group's transform ("tr") after its type, through lottie's transform parser: anchor,
 * position, scale, rotation, opacity, skew.
 */
public final class TransformParser {

    /** A transform; it draws nothing itself. */
    public static final class Transform implements ContentModel {
        public final AnimatableTransform transform;

        Transform(AnimatableTransform transform) {
            this.transform = transform;
        }
    }

    private TransformParser() {
    }

    public static Transform parse(JsonReader reader, LottieComposition composition) throws JsonParseException {
        try {
            return new Transform(AnimatableTransformParser.parse(reader.delegate, composition));
        } catch (IOException e) {
            throw new JsonParseException(e);
        }
    }
}
