/*
 * Holds a gradient's keyframes, which AnimatableValueParser.parseGradientColor reads. It turns
 * them into an animation whose value at each moment is a new GradientColor blended between the
 * current segment's start and end stops.
 */
package app.core;

import com.airbnb.lottie.model.content.GradientColor;

import java.util.List;

/**
 * An animated gradient: colour stops and their positions per keyframe.
 */
public class AnimatableGradientColorValue extends BaseAnimatableValue<GradientColor, GradientColor> {

    public AnimatableGradientColorValue(List<Keyframe<GradientColor>> keyframes) {
        super(keyframes);
    }

    @Override
    public KeyframeAnimation<GradientColor, GradientColor> createAnimation() {
        return new KeyframeAnimation<GradientColor, GradientColor>(keyframes) {
            @Override
            public GradientColor computeValue(Keyframe<GradientColor> segment, float progress) {
                GradientColor start = segment.startValue;
                // A keyframe with no end value holds its start gradient, so the blend gives a copy
                // of start.
                GradientColor end = segment.endValue == null ? start : segment.endValue;
                GradientColor value = new GradientColor(new float[start.getSize()], new int[start.getSize()]);
                value.lerp(start, end, progress);
                return value;
            }
        };
    }
}
