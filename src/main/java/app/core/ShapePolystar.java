/*
 * Immutable model of a star or polygon shape, holding its animatable point count, position,
 * rotation, radii and roundedness plus a hidden flag. The constructor stores each value as given
 * with no checks, and the getters return them. createContent turns the model into a
 * PolystarContent for the drawable and layer it is given.
 */
package app.core;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;

import android.graphics.PointF;

public class ShapePolystar implements ContentModel {
    public final String name;
    public final Type type;
    public final AnimatableFloatValue points;
    public final AnimatableValue<PointF, PointF> position;
    public final AnimatableFloatValue rotation;
    public final AnimatableFloatValue innerRadius;
    public final AnimatableFloatValue outerRadius;
    public final AnimatableFloatValue innerRoundedness;
    public final AnimatableFloatValue outerRoundedness;
    public final boolean hidden;

    /**
     * Each kind carries the integer used to pick it from numeric input.
     */
    public enum Type {
        STAR(1),
        POLYGON(2);

        public final int value;

        Type(int value) {
            this.value = value;
        }

        /**
         * Linear search over the two kinds: 1 gives STAR, 2 gives POLYGON, and any other value
         * returns null.
         */
        public static Type fromValue(int value) {
            for (Type type : Type.values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return null;
        }
    }

    /**
     * All arguments are stored unchanged, including nulls, so callers that read a field must cope
     * with whatever was passed in.
     */
    public ShapePolystar(String name, Type type, AnimatableFloatValue points,
                         AnimatableValue<PointF, PointF> position, AnimatableFloatValue rotation,
                         AnimatableFloatValue innerRadius, AnimatableFloatValue outerRadius,
                         AnimatableFloatValue innerRoundedness, AnimatableFloatValue outerRoundedness, boolean hidden) {
        this.name = name;
        this.type = type;
        this.points = points;
        this.position = position;
        this.innerRadius = innerRadius;
        this.outerRadius = outerRadius;
        this.innerRoundedness = innerRoundedness;
        this.outerRoundedness = outerRoundedness;
        this.rotation = rotation;
        this.hidden = hidden;
    }

    public AnimatableFloatValue getOuterRadius() {
        return outerRadius;
    }

    public AnimatableFloatValue getOuterRoundedness() {
        return outerRoundedness;
    }

    public String getName() {
        return name;
    }

    public AnimatableFloatValue getInnerRoundedness() {
        return innerRoundedness;
    }

    public AnimatableFloatValue getRotation() {
        return rotation;
    }

    public AnimatableFloatValue getPoints() {
        return points;
    }

    public AnimatableValue<PointF, PointF> getPosition() {
        return position;
    }

    public AnimatableFloatValue getInnerRadius() {
        return innerRadius;
    }

    public Type getType() {
        return type;
    }

    public boolean isHidden() {
        return hidden;
    }

    /**
     * A new PolystarContent is made on each call, built from this model, the drawable and the
     * layer.
     */
    @Override
    public Content createContent(LottieDrawable drawable,
                                 DrawingState layer) {
        return new PolystarContent(drawable, layer, this);
    }
}
