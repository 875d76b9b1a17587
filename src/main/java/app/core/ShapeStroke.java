/*
 * Describes a Lottie stroke shape (color, opacity, width, cap, join, miter limit and optional
 * dashes) as final fields set once in the constructor. createContent turns it into a StrokeContent
 * for a given drawable and layer, and the enums convert caps and joins to their Paint equivalents.
 */
package app.core;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.animatable.AnimatableColorValue;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;

import android.graphics.Paint;

import androidx.annotation.Nullable;

import java.util.List;

public class ShapeStroke implements ContentModel {
    public final String name;
    /**
     * Null when the stroke has no dash offset; callers must check before use.
     */
    @Nullable public final AnimatableFloatValue dashOffset;
    /**
     * The list is stored as passed, without a copy, so later changes to it by whoever built it
     * show through here.
     */
    public final List<AnimatableFloatValue> dashes;
    public final AnimatableColorValue color;
    public final AnimatableIntegerValue opacity;
    public final AnimatableFloatValue width;
    public final LineCap cap;
    public final LineJoin join;
    public final float miterLimit;
    public final boolean hidden;

    public enum LineCap {
        BUTT,
        ROUND,
        UNKNOWN;

        public Paint.Cap toPaintCap() {
            switch (this) {
                case BUTT: return Paint.Cap.BUTT;
                case ROUND: return Paint.Cap.ROUND;
                // UNKNOWN and any unmatched value both draw with a square cap.
                case UNKNOWN:
                default: return  Paint.Cap.SQUARE;
            }
        }
    }

    public enum LineJoin {
        MITER,
        ROUND,
        BEVEL;

        public Paint.Join toPaintJoin() {
            switch (this) {
                case BEVEL:
                    return Paint.Join.BEVEL;
                case MITER:
                    return Paint.Join.MITER;
                case ROUND:
                    return Paint.Join.ROUND;
                default:
                    return null;
            }
        }
    }

    public ShapeStroke(String name, @Nullable AnimatableFloatValue dashOffset, List<AnimatableFloatValue> dashes,
                AnimatableColorValue color, AnimatableIntegerValue opacity, AnimatableFloatValue width,
                LineCap cap, LineJoin join, float miterLimit, boolean hidden) {
        this.name = name;
        this.dashOffset = dashOffset;
        this.dashes = dashes;
        this.color = color;
        this.opacity = opacity;
        this.width = width;
        this.cap = cap;
        this.join = join;
        this.miterLimit = miterLimit;
        this.hidden = hidden;
    }

    @Override
    public Content createContent(LottieDrawable drawable, DrawingState layer) {
        // Each call builds a new StrokeContent bound to this model, so one ShapeStroke can back
        // several drawables.
        return new StrokeContent(drawable, layer, this);
    }

    public AnimatableColorValue getColor() {
        return color;
    }

    public AnimatableFloatValue getDashOffset() {
        return dashOffset;
    }

    public LineJoin getJoin() {
        return join;
    }

    public List<AnimatableFloatValue> getDashes() {
        return dashes;
    }

    public float getMiterLimit() {
        return miterLimit;
    }

    public String getName() {
        return name;
    }

    public AnimatableIntegerValue getOpacity() {
        return opacity;
    }

    public AnimatableFloatValue getWidth() {
        return width;
    }

    public boolean isHidden() {
        return hidden;
    }

    public LineCap getCap() {
        return cap;
    }
}
