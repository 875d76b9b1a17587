package app.core;

import com.airbnb.lottie.value.LottieFrameInfo;

/**
 * The frame a value callback is asked about: keyframe frames and values and the progress into
 * them (lottie's LottieFrameInfo).
 */
public class ValueEvaluator<T> extends LottieFrameInfo<T> {

    public ValueEvaluator<T> evaluate(float startFrame, float endFrame, T startValue, T endValue,
                                      float linearKeyframeProgress, float interpolatedKeyframeProgress,
                                      float overallProgress) {
        set(startFrame, endFrame, startValue, endValue, linearKeyframeProgress,
                interpolatedKeyframeProgress, overallProgress);
        return this;
    }
}
