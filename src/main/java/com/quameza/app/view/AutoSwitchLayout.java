/*
 * Plays a looping demonstration of a switch being flipped: a circle image and a finger image slide
 * together across a fixed width, then the switch images change to the open state. The circle
 * animator's end listener decides whether to pause and replay or to finish and notify an
 * AnimationCycleListener, counting passes in playCount against repeatCount. start and stop drive
 * the loop, and the running flag shared with the listener keeps a stopped or finished loop from
 * restarting.
 */
package com.quameza.app.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xtools.clean.mmmaster.lite.R;

public class AutoSwitchLayout extends FrameLayout {

    public ImageView bgView;
    public ImageView circleView;
    public ImageView fingerView;
    public ObjectAnimator circleAnimator;
    public ObjectAnimator fingerAnimator;

    /**
     * Slide distance in pixels, read from a dimension resource so both animators travel the same
     * span.
     */
    public float rectangleWidth;

    public boolean running;
    /**
     * Passes completed so far; only the end listener changes it, and nothing resets it, so it
     * carries over between start calls.
     */
    public int playCount;
    /**
     * Extra passes after the first. With 2, the listener sees playCount 0, then 1, then 2, and
     * finishes there, giving three passes in all; the default 0 gives a single pass.
     */
    public int repeatCount;

    public AnimationCycleListener animationListener;

    public AutoSwitchLayout(@NonNull Context context) {
        this(context, null);
    }

    public AutoSwitchLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoSwitchLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_auto_switch, this, true);
        bindViews();
    }

    public final void bindViews() {
        bgView = findViewById(R.id.iv_bg);
        circleView = findViewById(R.id.iv_circle);
        fingerView = findViewById(R.id.iv_finger);

        rectangleWidth = getResources().getDimension(R.dimen.auto_switch_rectangle_width);
    }

    public boolean isRunning() {
        return running;
    }

    public void start() {
        if (circleAnimator == null) {
            // Animators are built once and reused, so later calls replay them from 0 to
            // rectangleWidth; only the circle animator carries the end listener, and the finger
            // runs alongside for the same 1000 ms.
            circleAnimator = ObjectAnimator.ofFloat(circleView, "translationX", 0f, rectangleWidth);
            circleAnimator.setDuration(1000);
            circleAnimator.addListener(animationEndListener);
        }
        if (fingerAnimator == null) {
            fingerAnimator = ObjectAnimator.ofFloat(fingerView, "translationX", 0f, rectangleWidth);
            fingerAnimator.setDuration(1000);
        }

        circleAnimator.start();
        fingerAnimator.start();
        // Set after starting so the end listener treats the coming end as part of a live loop.
        running = true;
    }

    public void stop() {
        // Cleared first: cancel also ends the animator, and the end listener must not play on.
        running = false;
        if (circleAnimator != null) {
            circleAnimator.cancel();
        }
        if (fingerAnimator != null) {
            fingerAnimator.cancel();
        }
    }

    public Animator.AnimatorListener animationEndListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Guards against a layout that lacks these ids, since findViewById may return null, and
            // against an end that stop() caused.
            if (circleView == null || bgView == null || !running) {
                return;
            }
            circleView.setImageResource(R.drawable.auto_switch_open);
            bgView.setImageResource(R.drawable.bg_auto_switch_open);
            // Reached after each pass shows the open state; the replay branch keeps that state
            // visible for 500 ms before the closed images return.
            if (playCount >= repeatCount) {
                running = false;
                if (animationListener != null) {
                    animationListener.onCycleFinished();
                }
            } else {
                playCount++;
                // Reset to the closed state and play the next cycle after a short pause
                postDelayed(() -> {
                    if (circleView == null || bgView == null || !running) {
                        return;
                    }
                    circleView.setImageResource(R.drawable.auto_switch_close);
                    bgView.setImageResource(R.drawable.bg_auto_switch_close);
                    // Reuses the existing animators, so the slide restarts from 0.
                    start();
                }, 500);
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };

    public interface AnimationCycleListener {
        void onCycleFinished();
    }

    public void setOnAnimationListener(AnimationCycleListener listener) {
        animationListener = listener;
    }

    public void setRepeatCount(int count) {
        repeatCount = count;
    }
}
