/*
 * Plays one animator per view state set. setState picks the first registered spec that matches the
 * given state and, if that differs from the current one, cancels the running animator and starts
 * the new one. A shared listener clears runningAnimator once that same animator ends.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.util.StateSet;

import androidx.annotation.RestrictTo;

import java.util.ArrayList;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class ButtonStateAnimator {

    public final ArrayList<StateAnimation> states = new ArrayList<>();

    public StateAnimation currentState = null;
    public ValueAnimator runningAnimator = null;

    /**
     * Compares by identity, so an older animator that ends after a switch does not clear the
     * reference to the newly started one.
     */
    public final Animator.AnimatorListener animatorListener =
            new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    if (runningAnimator == animator) {
                        runningAnimator = null;
                    }
                }
            };


    /**
     * Registration order matters: setState takes the first match, so a broad spec added early
     * shadows later ones.
     */
    public void addState(int[] stateSpec, ValueAnimator animator) {
        StateAnimation state = new StateAnimation(stateSpec, animator);
        animator.addListener(animatorListener);
        states.add(state);
    }


    public void endRunningAnimation() {
        if (runningAnimator != null) {
            runningAnimator.end();
            runningAnimator = null;
        }
    }


    public void setState(int[] state) {
        StateAnimation match = null;
        for (int i = 0, count = states.size(); i < count; i++) {
            StateAnimation entry = states.get(i);
            if (StateSet.stateSetMatches(entry.stateSet, state)) {
                match = entry;
                break;
            }
        }
        // Also covers two nulls: when nothing matched before and nothing matches now, no animator
        // is touched.
        if (match == currentState) {

            return;
        }


        if (currentState != null) {
            cancelAnimation();
        }
        currentState = match;
        if (match != null) {
            startAnimation(match);
        }
    }

    public final void startAnimation(StateAnimation stateAnimation) {
        runningAnimator = stateAnimation.animator;
        runningAnimator.start();
    }

    public final void cancelAnimation() {
        if (runningAnimator != null) {
            runningAnimator.cancel();
            runningAnimator = null;
        }
    }

    public static class StateAnimation {

        public final int[] stateSet;
        public final ValueAnimator animator;

        public StateAnimation(int[] stateSet, ValueAnimator animator) {
            this.stateSet = stateSet;
            this.animator = animator;
        }
    }
}
