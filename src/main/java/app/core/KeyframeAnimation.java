/*
 * Drives a value across a list of keyframes. setProgress clamps progress to the keyframes' span,
 * finds the segment that holds it and notifies listeners. getValue turns that segment's
 * interpolated progress into a value through the subclass's computeValue. The current segment, the
 * start and end bounds and the last computed value are all cached in fields, so repeated calls at
 * the same progress reuse them.
 */
package app.core;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public abstract class KeyframeAnimation<K, A> {
    /**
     * 监听器
     */
    public final List<UpdateListener> listeners = new ArrayList<>(1);
    public final List<? extends Keyframe<K>> keyframes;
    @Nullable
    public AnimatableHolder<A> valueCallback;
    @Nullable
    public Keyframe<K> lastSegment;
    public boolean ended = false;
    public float progress = 0f;

    public KeyframeAnimation(List<? extends Keyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }

    public void addUpdateListener(UpdateListener listener) {
        listeners.add(listener);
    }

    /**
     * 获取动画结束百分比
     */
    @FloatRange(from = 0f, to = 1f)
    public float getEndProgress() {
        // -1 means not yet computed. The value is cached on the first call, so keyframes added
        // later do not change it; an empty list gives 1.
        if (endProgress == -1f) {
            endProgress = keyframes.isEmpty() ? 1f : keyframes.get(keyframes.size() - 1).getEndProgress();
        }
        return endProgress;
    }

    /**
     * 获得基于{@link Keyframe#interpolator}的动画进地位度
     */
    public float getInterpolatedProgress() {
        Keyframe<K> segment = getCurrentSegment();
        // Hold segments report 0 and skip the interpolator.
        if (segment.isHold()) return 0f;
        return segment.interpolator.getInterpolation(getLinearProgress());
    }

    public float lastProgress = -1f;

    /**
     * 获得当前动画进度，在代码中，{@link Keyframe#interpolator}并没有使用
     */
    public float getLinearProgress() {
        // After end() this returns 0 whatever the progress is.
        if (ended) return 0f;
        Keyframe<K> segment = getCurrentSegment();
        if (segment.isHold()) return 0f;
        // Maps global progress into the segment's own range. Example: start 0.2, end 0.6 and
        // progress 0.3 give 0.1 / 0.4 = 0.25.
        return (progress - segment.getStartProgress()) / (segment.getEndProgress() - segment.getStartProgress());
    }

    public abstract A computeValue(Keyframe<K> segment, float progress);

    public float getProgress() {
        return progress;
    }

    /**
     * 获取第0个关键帧的开始动画百分比
     */
    @FloatRange(from = 0f, to = 1f)
    public final float getStartProgress() {
        if (startProgress == -1f) {
            startProgress = keyframes.isEmpty() ? 0f : keyframes.get(0).getStartProgress();
        }
        return startProgress;
    }

    @Nullable
    public A cachedValue = null;

    public A getValue() {
        Keyframe<K> segment = getCurrentSegment();
        float progress = getInterpolatedProgress();
        // The cached value is reused only when no value callback is set and neither the segment
        // nor the interpolated progress has changed. With a callback set, every call recomputes.
        if (valueCallback == null && segment == lastSegment && lastProgress == progress) {
            return cachedValue;
        }
        lastSegment = segment;
        lastProgress = progress;
        cachedValue = computeValue(segment, progress);
        return cachedValue;
    }

    public void notifyListeners() {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    public void end() {
        ended = true;
    }

    public float startProgress = -1f;
    public float endProgress = -1f;

    /**
     * 设置动画进度
     *
     * @param progress 动画进度值
     */
    public void setProgress(@FloatRange(from = 0, to = 1) float progress) {
        // Returning early on an empty list also keeps getCurrentSegment from reading index -1.
        if (keyframes.isEmpty()) return;
        Keyframe<K> prevSegment = getCurrentSegment();
        // Cap the value so that it can never be outside of the bounds of the keyframes.
        if (progress < getStartProgress()) {
            progress = getStartProgress();
        } else if (progress > getEndProgress()) {
            progress = getEndProgress();
        }

        // If the clamped progress is unchanged, there is no update and no notification.
        if (progress == this.progress) {
            return;
        }
        this.progress = progress;
        Keyframe<K> newSegment = getCurrentSegment();
        // Listeners fire when the segment changes or when progress moves within a non-hold
        // segment; moving inside one hold segment stays silent.
        if (prevSegment != newSegment || !newSegment.isHold()) {
            notifyListeners();
        }
    }

    @Nullable
    public Keyframe<K> cachedSegment;

    public Keyframe<K> getCurrentSegment() {
        if (cachedSegment != null && cachedSegment.containsProgress(progress)) {
            return cachedSegment;
        }

        // Starts at the last keyframe, which serves any progress at or past its start. Otherwise
        // it walks backwards to a segment that contains progress, ending on index 0 if none does.
        // An empty list throws here.
        Keyframe<K> segment = keyframes.get(keyframes.size() - 1);
        if (progress < segment.getStartProgress()) {
            for (int i = keyframes.size() - 1; i >= 0; i--) {
                segment = keyframes.get(i);
                if (segment.containsProgress(progress)) {
                    break;
                }
            }
        }
        cachedSegment = segment;
        return segment;
    }

    public void setValueCallback(@Nullable AnimatableHolder<A> valueCallback) {
        // Detaches the old callback's listener before attaching the new one, so the replaced
        // holder no longer points at this animation.
        if (this.valueCallback != null) {
            this.valueCallback.setListener(null);
        }
        this.valueCallback = valueCallback;
        if (valueCallback != null) {
            valueCallback.setListener(this);
        }
    }

    public interface UpdateListener {
        void onValueChanged();
    }
}
