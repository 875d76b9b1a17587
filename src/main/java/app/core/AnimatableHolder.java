/*
 * Holds a fixed value for an animated property and reuses one frame-info object to pass keyframe
 * data into getValue. computeValue fills that shared evaluator with the frame range, endpoint
 * values and progress figures, then returns getValue. Here getValue ignores the evaluator and
 * returns the stored value; a subclass can override it to compute from the evaluator.
 */
package app.core;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.airbnb.lottie.value.LottieFrameInfo;

/**
 * Holder for a single animatable value.
 *
 * @param <T> the type of value being animated
 */
public class AnimatableHolder<T> {
    @Nullable
    public T value = null;
    public final LottieFrameInfo<T> evaluator = new LottieFrameInfo<>();

    public AnimatableHolder(@Nullable T value) {
        this.value = value;
    }

    @Nullable
    public T getValue(LottieFrameInfo<T> evaluator) {
        return value;
    }

    @Nullable
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public final T computeValue(float startFrame, float endFrame, T startValue, T endValue,
                                float linearKeyframeProgress, float interpolatedKeyframeProgress,
                                float overallProgress) {
        LottieFrameInfo<T> evaluator = this.evaluator;
        evaluator.set(startFrame, endFrame, startValue, endValue, linearKeyframeProgress,
                interpolatedKeyframeProgress, overallProgress);
        return getValue(evaluator);
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public final void setListener(@Nullable KeyframeAnimation<?, ?> listener) {
    }
}
