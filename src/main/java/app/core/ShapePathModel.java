/*
 * Holds what ShapePathParser reads for a path shape. When keys are missing, name and shapePath may
 * be null, index 0 and hidden false.
 */
package app.core;

import com.airbnb.lottie.LottieDrawable;

/**
 * A path shape ("sh"): its name, index, animated outline and hidden flag.
 */
public class ShapePathModel implements ContentModel {

    public final String name;
    public final int index;
    public final ShapeValue shapePath;
    public final boolean hidden;

    public ShapePathModel(String name, int index, ShapeValue shapePath, boolean hidden) {
        this.name = name;
        this.index = index;
        this.shapePath = shapePath;
        this.hidden = hidden;
    }

    public String getName() {
        return name;
    }

    public ShapeValue getShapePath() {
        return shapePath;
    }

    public boolean isHidden() {
        return hidden;
    }

    /**
     * Each call builds a new PathContent that draws this model in the given drawable and layer.
     */
    @Override
    public Content createContent(LottieDrawable drawable, DrawingState layer) {
        return new PathContent(drawable, layer, this);
    }
}
