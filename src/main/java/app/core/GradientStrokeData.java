package app.core;

import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.content.GradientType;

import java.util.List;

/**
 * A gradient stroke ("gs"): gradient kind, colours and end points, opacity, width, caps and joins,
 * miter limit and dashes.
 */
public class GradientStrokeData implements ContentModel {

    public final String name;
    public final GradientType gradientType;
    public final AnimatableGradientColorValue gradientColor;
    public final AnimatableIntegerValue opacity;
    public final AnimatablePointValue startPoint;
    public final AnimatablePointValue endPoint;
    public final AnimatableFloatValue width;
    public final ShapeStroke.LineCap capType;
    public final ShapeStroke.LineJoin joinType;
    public final float miterLimit;
    public final List<AnimatableFloatValue> lineDashPattern;
    public final AnimatableFloatValue dashOffset;
    public final boolean hidden;

    public GradientStrokeData(String name, GradientType gradientType, AnimatableGradientColorValue gradientColor,
                              AnimatableIntegerValue opacity, AnimatablePointValue startPoint,
                              AnimatablePointValue endPoint, AnimatableFloatValue width,
                              ShapeStroke.LineCap capType, ShapeStroke.LineJoin joinType, float miterLimit,
                              List<AnimatableFloatValue> lineDashPattern, AnimatableFloatValue dashOffset,
                              boolean hidden) {
        this.name = name;
        this.gradientType = gradientType;
        this.gradientColor = gradientColor;
        this.opacity = opacity;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.width = width;
        this.capType = capType;
        this.joinType = joinType;
        this.miterLimit = miterLimit;
        this.lineDashPattern = lineDashPattern;
        this.dashOffset = dashOffset;
        this.hidden = hidden;
    }
}
