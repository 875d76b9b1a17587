package app.core;

import com.airbnb.lottie.LottieDrawable;

import java.util.List;

/**
 * The content of a stroke: the stroke model in its drawable and layer, with the trim paths drawn
 * before it.
 */
public class StrokeContent implements Content {

    final LottieDrawable drawable;
    final DrawingState layer;
    final ShapeStroke stroke;
    final TrimPathGroup trimPaths = new TrimPathGroup();

    public StrokeContent(LottieDrawable drawable, DrawingState layer, ShapeStroke stroke) {
        this.drawable = drawable;
        this.layer = layer;
        this.stroke = stroke;
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        for (Content content : contentsBefore) {
            if (content instanceof TrimPath) {
                trimPaths.addTrimPath((TrimPath) content);
            }
        }
    }
}
