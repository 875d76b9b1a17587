package app.core;

import com.airbnb.lottie.LottieDrawable;

/**
 * A parsed shape item (group, path, stroke, fill, transform, ...).
 */
public interface ContentModel {

    /**
     * The content that draws this model in the layer. Models with no drawing content of their own
     * here give null, as lottie's transform model does.
     */
    default Content createContent(LottieDrawable drawable, DrawingState layer) {
        return null;
    }
}
