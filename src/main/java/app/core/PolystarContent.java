package app.core;

import com.airbnb.lottie.LottieDrawable;

import java.util.List;

/**
 * The content of a star or polygon: the polystar model in its drawable and layer, with the trim
 * paths drawn before it.
 */
public class PolystarContent implements Content {

    final LottieDrawable drawable;
    final DrawingState layer;
    final ShapePolystar polystar;
    final TrimPathGroup trimPaths = new TrimPathGroup();

    public PolystarContent(LottieDrawable drawable, DrawingState layer, ShapePolystar polystar) {
        this.drawable = drawable;
        this.layer = layer;
        this.polystar = polystar;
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
