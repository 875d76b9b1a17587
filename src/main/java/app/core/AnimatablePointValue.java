/*
 * Holds a point's keyframes, which AnimatableValueParser.parsePoint reads at screen-density scale.
 * It animates them as a new PointF per frame.
 */
package app.core;

import android.graphics.PointF;

import com.airbnb.lottie.utils.MiscUtils;

import java.util.List;

/**
 * An animated point (a gradient's start or end point).
 */
public class AnimatablePointValue extends BaseAnimatableValue<PointF, PointF> {

    public AnimatablePointValue(List<Keyframe<PointF>> keyframes) {
        super(keyframes);
    }

    @Override
    public KeyframeAnimation<PointF, PointF> createAnimation() {
        return new KeyframeAnimation<PointF, PointF>(keyframes) {
            @Override
            public PointF computeValue(Keyframe<PointF> segment, float progress) {
                PointF start = segment.startValue;
                // A missing end value holds the point at start. Otherwise each axis moves
                // linearly: start (0,0), end (10,20) at progress 0.5 gives (5,10).
                PointF end = segment.endValue == null ? start : segment.endValue;
                return new PointF(MiscUtils.lerp(start.x, end.x, progress), MiscUtils.lerp(start.y, end.y, progress));
            }
        };
    }
}
