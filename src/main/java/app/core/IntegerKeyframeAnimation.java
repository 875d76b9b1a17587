/*
 * Interpolates integer keyframes, letting an installed value callback override the result before
 * falling back to linear interpolation.
 */
package app.core;

import com.airbnb.lottie.utils.MiscUtils;

import java.util.List;

public class IntegerKeyframeAnimation extends KeyframeAnimation<Integer, Integer> {

    public IntegerKeyframeAnimation(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    public int getIntValue(Keyframe<Integer> keyframe, float keyframeProgress) {
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }

        // A callback that returns null defers to the default lerp; one that returns a value wins
        // outright.
        if (valueCallback != null) {
            Integer value = valueCallback.computeValue(keyframe.startFrame, keyframe.endFrame, keyframe.startValue, keyframe.endValue, keyframeProgress, getLinearProgress(), getProgress());
            if (value != null) {
                return value;
            }
        }

        // Linear blend of the two ends: start 0, end 100 and progress 0.25 give 25.
        return MiscUtils.lerp(keyframe.getStartValueInt(), keyframe.getEndValueInt(), keyframeProgress);
    }

    public int getCurrentIntValue() {
        return getIntValue(getCurrentSegment(), getInterpolatedProgress());
    }

    @Override
    public Integer computeValue(Keyframe<Integer> keyframe, float progress) {
        return getIntValue(keyframe, progress);
    }
}
