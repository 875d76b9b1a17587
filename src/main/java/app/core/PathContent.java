/*
 * Supplies a shape's Path for drawing, caching it until the shape animation or a linked trim path
 * changes. The constructor registers the keyframe animation with the drawing state and listens to
 * it; every change calls invalidatePath, which clears the cache flag and asks the drawable to
 * redraw. getPath rebuilds lazily, and trims only take part once setContents has linked them.
 */
package app.core;

import com.airbnb.lottie.LottieDrawable;

import android.graphics.Path;

import java.util.List;

public class PathContent implements PathProvider, KeyframeAnimation.UpdateListener {
    public final LottieDrawable drawable;
    /**
     * True while path matches the current animation value; starts false so the first getPath
     * builds it.
     */
    public boolean isPathValid;
    public final boolean hidden;
    public final Path path = new Path();
    public final KeyframeAnimation<?, Path> shapeAnimation;
    /**
     * Filled by setContents and applied to path on each rebuild.
     */
    public TrimPathGroup trimPaths = new TrimPathGroup();

    public PathContent(LottieDrawable drawable, DrawingState drawingState, ShapePathModel shapePath) {
        shapePath.getName();
        this.hidden = shapePath.isHidden();
        this.drawable = drawable;
        KeyframeAnimation<?, Path> animation = shapePath.getShapePath().createAnimation();
        this.shapeAnimation = animation;
        drawingState.addAnimation(animation);
        animation.addUpdateListener(this);
    }

    @Override
    public void onValueChanged() {
        invalidatePath();
    }

    public final void invalidatePath() {
        this.isPathValid = false;
        // Redraw is requested right away so the next draw calls getPath and picks up the change.
        this.drawable.invalidateSelf();
    }

    @Override
    public Path getPath() {
        if (this.isPathValid) {
            return this.path;
        }
        // Reset first so a hidden shape ends up with an empty path rather than the last shape.
        this.path.reset();
        // A hidden shape is cached as an empty path, so it stays empty until the next
        // invalidation.
        if (this.hidden) {
            this.isPathValid = true;
            return this.path;
        }
        this.path.set(this.shapeAnimation.getValue());
        // Fill type is set after copying, since set() takes on the animated path's own fill type.
        this.path.setFillType(Path.FillType.EVEN_ODD);
        // Trims run last, on the final shape and fill, so they cut what is actually drawn.
        this.trimPaths.apply(this.path);
        this.isPathValid = true;
        return this.path;
    }

    /**
     * Only SIMULTANEOUSLY trim paths from the first list are used; contentsAfter is not read.
     */
    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        for (int i = 0; i < contentsBefore.size(); i++) {
            Content content = contentsBefore.get(i);
            if (content instanceof TrimPath) {
                TrimPath trimPath = (TrimPath) content;
                if (trimPath.getType() == TrimPathModel.Type.SIMULTANEOUSLY) {
                    this.trimPaths.addTrimPath(trimPath);
                    // Listening makes a change to the trim call onValueChanged, which invalidates
                    // this path as well.
                    trimPath.addListener(this);
                }
            }
        }
    }
}
