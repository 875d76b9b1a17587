/*
 * Turns path keyframes into an animation that produces a Path. computeValue blends the segment's
 * start and end shapes at the given progress, then converts the blend into a new Path.
 */
package app.core;

import android.graphics.Path;

import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.utils.MiscUtils;

import java.util.List;

/**
 * An animated path outline (vertices and tangents per keyframe); it animates to a Path.
 */
public class ShapeValue extends BaseAnimatableValue<ShapeData, Path> {

    public ShapeValue(List<Keyframe<ShapeData>> keyframes) {
        super(keyframes);
    }

    @Override
    public KeyframeAnimation<ShapeData, Path> createAnimation() {
        return new KeyframeAnimation<ShapeData, Path>(keyframes) {
            @Override
            public Path computeValue(Keyframe<ShapeData> segment, float progress) {
                ShapeData start = segment.startValue;
                // A keyframe with no end value keeps the start shape, so the interpolation holds
                // still instead of failing on null.
                ShapeData end = segment.endValue == null ? start : segment.endValue;
                // A new ShapeData and a new Path are made on each call, so a returned Path is
                // never reused by a later frame.
                ShapeData shape = new ShapeData();
                shape.interpolateBetween(start, end, progress);
                Path path = new Path();
                MiscUtils.getPathFromData(shape, path);
                return path;
            }
        };
    }
}
