package app.core;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;

/**
 * A trim path: start and end (percent of the path) and offset (degrees) of the part drawn.
 */
public class TrimPathModel implements ContentModel {

    /** SIMULTANEOUSLY trims every path alike; INDIVIDUALLY trims the paths as one run. */
    public enum Type {
        SIMULTANEOUSLY,
        INDIVIDUALLY;

        /** 1 is SIMULTANEOUSLY, 2 INDIVIDUALLY. */
        public static Type forId(int id) {
            switch (id) {
                case 1:
                    return SIMULTANEOUSLY;
                case 2:
                    return INDIVIDUALLY;
                default:
                    throw new IllegalArgumentException("Unknown trim path type " + id);
            }
        }
    }

    public final String name;
    public final Type type;
    public final AnimatableFloatValue start;
    public final AnimatableFloatValue end;
    public final AnimatableFloatValue offset;
    public final boolean hidden;

    public TrimPathModel(String name, Type type, AnimatableFloatValue start, AnimatableFloatValue end,
                         AnimatableFloatValue offset, boolean hidden) {
        this.name = name;
        this.type = type;
        this.start = start;
        this.end = end;
        this.offset = offset;
        this.hidden = hidden;
    }

    @Override
    public Content createContent(LottieDrawable drawable, DrawingState layer) {
        return new TrimPath(this);
    }
}
