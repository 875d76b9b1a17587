/*
 * Draws a progress ring that sweeps clockwise from the top, animating the sweep from zero whenever
 * a new progress value is set. setProgress runs a ValueAnimator that writes the current sweep into
 * angle and requests a redraw. onDraw strokes an arc of that angle in progressColor inside the
 * size cached by onSizeChanged.
 */
package com.quameza.app.view;

import app.core.ScreenUtils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

public class CircleProgressView extends View {

    public Paint paint;
    public float strokeWidth;

    public int viewWidth;
    public int viewHeight;

    public int progressColor;
    public float progress;

    public float angle;
    public ValueAnimator progressAnimator;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public final void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
        // 3 dp in pixels; at density 2 this is 6 px.
        strokeWidth = ScreenUtils.dpToPx(getContext(), 3f);
        paint.setStrokeWidth(strokeWidth);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Log.d(CircleProgressView.class.getSimpleName(), "onDraw: mWidth=" + viewWidth + ",mHeight=" + viewHeight);
        // Before the first layout the cached size is 0, so no arc is drawn.
        if (viewWidth == 0 || viewHeight == 0) {
            return;
        }

        paint.setColor(progressColor);
        Log.d(CircleProgressView.class.getSimpleName(), "onDraw: angle=" + angle);
        // The oval is inset by half the stroke so the stroke stays inside the view, meaning a 6 px
        // stroke puts the oval's edge 3 px in; -90 degrees starts the arc at twelve o'clock.
        canvas.drawArc(strokeWidth / 2f, strokeWidth / 2f, viewWidth - strokeWidth / 2f, viewHeight - strokeWidth / 2f,
                -90f, angle, false, paint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = getWidth();
        viewHeight = getHeight();
    }

    public void setProgress(float progress) {
        this.progress = progress;
        // The previous animator is cancelled so two animators do not both write angle.
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        // progress is a fraction of a full turn: 0.75 sweeps to 270 degrees over 2250 ms, so each
        // quarter turn takes 750 ms.
        progressAnimator = ValueAnimator.ofFloat(0f, 360f * this.progress);
        progressAnimator.cancel();
        progressAnimator.setDuration((long) (3000f * this.progress));
        progressAnimator.addUpdateListener(animation -> {
            angle = (float) animation.getAnimatedValue();
            postInvalidate();
        });
        progressAnimator.start();
    }

    public void setProgressColor(int color) {
        progressColor = color;
        postInvalidate();
    }

}
