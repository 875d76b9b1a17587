package app.core;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

/**
 * Holder for a single animatable value.
 *
 * @param <T> the type of value being animated
 */
public class AnimatableHolder<T> {
    @Nullable
    public T value = null;
    public final ValueEvaluator<T> evaluator = new ValueEvaluator<>();

    public AnimatableHolder(@Nullable T value) {
        this.value = value;
    }

    /**
     * Returns the stored value and ignores the evaluator; subclasses may override this to compute
     * from it.
     */
    @Nullable
    public T getValue(ValueEvaluator<T> evaluator) {
        return value;
    }

    @Nullable
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public final T computeValue(float frameRate, float startFrame, T startValue, T endValue, float t1, float t2, float value) {
        // The single evaluator is reused on every call, so it holds the last evaluated frame.
        ValueEvaluator<T> evaluator = this.evaluator;
        evaluator.evaluate(frameRate, startFrame, startValue, endValue, t1, t2, value);
        return getValue(evaluator);
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public final void setListener(@Nullable KeyframeAnimation<?, ?> listener) {
    }
}
