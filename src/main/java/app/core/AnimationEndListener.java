package app.core;

import android.animation.Animator;
import android.app.Activity;

/**
 * Listener of the result page's slide-in animation. The page is complete once the list is in
 * place, so no step follows; the page is held only for the life of the animation.
 */
public class AnimationEndListener implements Animator.AnimatorListener {
    public final Activity activity;

    public AnimationEndListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
