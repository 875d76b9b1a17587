package app.core;

import android.graphics.Path;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.utils.Utils;

import java.util.List;

/**
 * The content of a trim path: cuts a path down to its animated start, end and offset.
 */
public class TrimPath implements Content {

    private final TrimPathModel.Type type;
    private final BaseKeyframeAnimation<?, Float> start;
    private final BaseKeyframeAnimation<?, Float> end;
    private final BaseKeyframeAnimation<?, Float> offset;

    public TrimPath(TrimPathModel model) {
        this.type = model.type;
        this.start = model.start.createAnimation();
        this.end = model.end.createAnimation();
        this.offset = model.offset.createAnimation();
    }

    public TrimPathModel.Type getType() {
        return type;
    }

    /** The listener is told whenever start, end or offset changes. */
    public void addListener(KeyframeAnimation.UpdateListener listener) {
        start.addUpdateListener(listener::onValueChanged);
        end.addUpdateListener(listener::onValueChanged);
        offset.addUpdateListener(listener::onValueChanged);
    }

    void apply(Path path) {
        Utils.applyTrimPathIfNeeded(path, start.getValue() / 100f, end.getValue() / 100f,
                offset.getValue() / 360f);
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        // A trim path takes nothing from the contents around it.
    }
}
