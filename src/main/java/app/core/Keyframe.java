package app.core;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieComposition;

/**
 * Keyframe class containing a start and end value with an optional interpolator.
 */
public class Keyframe<T> {

    @Nullable
    public final  LottieComposition    composition;
    public final  float                startFrame;
    @Nullable
    public final  T                    startValue;
    @Nullable
    public        T                    endValue;
    @Nullable
    public final  Interpolator         interpolator;
    @Nullable
    public        Float                endFrame;
    /**
     * Float.MIN_VALUE, the smallest positive float, marks both progress caches as not computed
     * yet.
     */
    public        float                startProgress       = Float.MIN_VALUE;
    public        float                endProgress         = Float.MIN_VALUE;

    public        PointF               pathCp1             = null;
    public        PointF               pathCp2             = null;

    public Keyframe(LottieComposition composition, @Nullable T startValue, @Nullable T endValue, @Nullable Interpolator interpolator, float startFrame, @Nullable Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Get the progress into the composition at which this keyframe starts.
     * The value is cached after the first call.
     */
    public float getStartProgress() {
        // Without a composition there is no frame range, so the keyframe spans all progress from 0
        // to 1.
        if (composition == null) {
            return 0f;
        }
        if (startProgress == Float.MIN_VALUE) {
            // Example: composition start frame 10, duration 100 frames and startFrame 35 give (35
            // - 10) / 100 = 0.25.
            startProgress = (startFrame - composition.getStartFrame()) / composition.getDurationFrames();
        }
        return startProgress;
    }

    /**
     * Get the progress into the composition at which this keyframe ends.
     * Returns 1f when there is no end frame.
     */
    public float getEndProgress() {
        if (composition == null) {
            return 1f;
        }
        if (endProgress == Float.MIN_VALUE) {
            // An open-ended keyframe runs to the end of the composition.
            if (endFrame == null) {
                endProgress = 1f;
            } else {
                float startProgress = getStartProgress();
                // Example: with start progress 0.25 and frames 35 to 60 over 100 frames, the end
                // progress is 0.25 + 25 / 100 = 0.5.
                float durationFrames = endFrame - startFrame;
                float durationProgress = durationFrames / composition.getDurationFrames();
                endProgress = startProgress + durationProgress;
            }
        }
        return endProgress;
    }

    /**
     * Whether this keyframe has no interpolator and so holds its value.
     */
    public boolean isHold() {
        return interpolator == null;
    }

    /** Whether the progress lies between the start (inclusive) and end (exclusive) progress. */
    public boolean containsProgress(@FloatRange(from = 0, to = 1) float progress) {
        // The end is exclusive, so when the end progress is 1 a progress of exactly 1 is not
        // contained.
        return progress >= getStartProgress() && progress < getEndProgress();
    }

    /**
     * Static-value keyframe: start and end values are equal. With no composition, progress spans 0
     * to 1, and with no interpolator, isHold is true.
     */
    public Keyframe(T startValue) {
        this.composition = null;
        this.startValue = startValue;
        this.endValue = startValue;
        this.interpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    @Override
    public String toString() {
        return "Keyframe{" +
                "startValue=" + startValue +
                ", endValue=" + endValue +
                ", startFrame=" + startFrame +
                ", endFrame=" + endFrame +
                ", interpolator=" + interpolator +
                '}';
    }

    /** Sentinel values mark the cached float values as not read yet. */
    public float             startValueFloat     = -3987645.8f;
    public float             endValueFloat       = -3987645.8f;

    /** Sentinel values mark the cached int values as not read yet. */
    public int               startValueInt       = 784923401;
    public int               endValueInt         = 784923401;

    /**
     * Start value as a float, cached after the first read.
     */
    public float getStartValueFloat() {
        if (startValueFloat == -3987645.8f) {
            // startValue must be a non-null Float, otherwise the cast or unboxing throws. A real
            // value equal to the sentinel is re-read on every call.
            startValueFloat = (Float) startValue;
        }
        return startValueFloat;
    }

    /**
     * End value as a float, cached after the first read.
     */
    public float getEndValueFloat() {
        if (endValueFloat == -3987645.8f) {
            endValueFloat = (Float) endValue;
        }
        return endValueFloat;
    }

    /**
     * Start value as an int, cached after the first read.
     */
    public int getStartValueInt() {
        if (startValueInt == 784923401) {
            // Same rule for ints: startValue must be a non-null Integer.
            startValueInt = (Integer) startValue;
        }
        return startValueInt;
    }

    /**
     * End value as an int, cached after the first read.
     */
    public int getEndValueInt() {
        if (endValueInt == 784923401) {
            endValueInt = (Integer) endValue;
        }
        return endValueInt;
    }
}
