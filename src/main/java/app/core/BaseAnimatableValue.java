package app.core;

import java.util.List;

/**
 * An animated property as parsed: its keyframes, from which an animation is made.
 *
 * @param <V> the keyframe value type
 * @param <O> the animated output type
 */
public abstract class BaseAnimatableValue<V, O> {

    public final List<Keyframe<V>> keyframes;

    public BaseAnimatableValue(List<Keyframe<V>> keyframes) {
        this.keyframes = keyframes;
    }

    public abstract KeyframeAnimation<V, O> createAnimation();
}
