/*
 * Spins the mask image of a layout inflated from view_scan around its center, one turn every 700
 * ms, through the Animatable start and stop calls. The running flag keeps start from stacking
 * animations and stop from acting when nothing runs.
 */
package com.quameza.app.view;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.xtools.clean.mmmaster.lite.R;

public class ScanView extends ConstraintLayout implements Animatable {

    public ImageView maskView;
    public boolean running;
    public RotateAnimation rotateAnimation;

    public ScanView(@NonNull Context context) {
        this(context, null);
    }

    public ScanView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflates into this layout itself, so iv_mask must exist in view_scan for maskView to be
        // found.
        ViewGroup.inflate(context, R.layout.view_scan, this);
        maskView = findViewById(R.id.iv_mask);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    public void setScanAlpha(float scanAlpha) {
        maskView.setAlpha(scanAlpha);
    }

    @Override
    public void start() {
        if (running) {
            return;
        }
        running = true;
        // Ending at 359.9 rather than 360 keeps the last frame of one turn from repeating the
        // first frame of the next.
        rotateAnimation = new RotateAnimation(0, 359.9f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(700);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        maskView.startAnimation(rotateAnimation);

    }

    @Override
    public void stop() {
        if (!running || rotateAnimation == null) {
            return;
        }
        running = false;
        rotateAnimation.cancel();
        // Resets the rotation property so the mask is left upright.
        maskView.setRotation(0);
    }
}
