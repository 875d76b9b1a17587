/*
 * Draws a frame-by-frame sequence of bitmaps. The current frame tilts and swings away inside a
 * circular clip to reveal the next one, over a spinning icon, a white arc that grows one segment
 * per frame, and a faint circular mask that slides away and returns. Three ObjectAnimators write
 * the state through the setters. The icon spin is the only one whose setter invalidates, so it
 * paces every redraw, while degrees and ratio each sweep 0 to 1 once per frame. setBitmapList
 * supplies the frames and starts the per-frame animators, each degrees repeat advances index, and
 * the listener hears onFinish after the last frame.
 */
package com.quameza.app.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import com.xtools.clean.mmmaster.lite.R;

import java.util.ArrayList;
import java.util.List;

public class RotateIconView extends View {
    /**
     * Thresholds on 0..1 progress. Between firstPhase and secondPhase the frame swings out,
     * between secondPhase and thirdPhase the arc grows, and the mask rises until firstPhase, holds
     * until secondPhase and falls back by thirdPhase.
     */
    public double secondPhase = 0.46;
    public List<Bitmap> frames;
    public RectF arcBounds;
    public Path clipPath;
    public Path maskClipPath;
    public int rotateAngle = 0;
    public ObjectAnimator rotateAnimator;
    /**
     * Mask progress per frame, written by ratioAnimator through setRatio; it shows only on the
     * next redraw triggered by setRotateBitmap.
     */
    public float ratio = 1;
    public ObjectAnimator ratioAnimator;
    public double thirdPhase = 0.68;
    public double firstPhase = 0.28;
    /**
     * Per-frame progress written by degreesAnimator through setDegrees, which does not invalidate
     * either.
     */
    public float degrees;
    public ObjectAnimator degreesAnimator;
    /**
     * Pixels added on every side of the circle of radius to size the arc bounds.
     */
    public int arcPadding = 70;
    public Bitmap iconBitmap;
    public float centerX, centerY, radius, iconLeft, iconTop;
    public Paint maskPaint, bitmapPaint, arcPaint;
    /**
     * Current frame position; it grows by one per degreesAnimator cycle and equals frames.size()
     * after the last.
     */
    public int index = 0;
    public ColorMatrixColorFilter grayFilter;
    public Rect maskRect;
    public AnimListener animListener;

    public RotateIconView(Context context) {
        super(context);
        init(context, null);
    }

    public RotateIconView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public final void initPaints() {
        clipPath = new Path();
        arcBounds = new RectF();
        maskClipPath = new Path();
        maskRect = new Rect();
        bitmapPaint = new Paint();
        resetBitmapPaint();
        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setStrokeWidth(12);
        arcPaint.setColor(0xffffffff);
        arcPaint.setDither(true);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        // White at alpha 30 of 255, so the mask only lightens what lies under it.
        maskPaint = new Paint();
        maskPaint.setAntiAlias(true);
        maskPaint.setARGB(30, 255, 255, 255);
    }

    public final void resetBitmapPaint() {
        // Also clears any color filter, so the gray used for the swinging frame does not leak into
        // later draws.
        bitmapPaint.reset();
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint.setDither(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Order matters: next and current frames first, icon over them, arc around them, mask last
        // so it tints everything inside its circle.
        drawFrames(canvas);
        drawIcon(canvas);
        drawArc(canvas);
        drawMask(canvas);
    }

    //绘制遮罩
    public final void drawMask(Canvas canvas) {
        canvas.save();
        // height moves the mask's top edge down from 0 to radius; at ratio 0.14, height is radius
        // * 0.5 and only the lower half of the mask circle is covered. Past thirdPhase it is 0
        // again and the whole circle shows.
        double height = 0;
        if(ratio < firstPhase){//上升
            height = radius * (ratio/firstPhase);
        }else if(ratio > firstPhase && ratio < secondPhase){
            height = radius;
        }else if(ratio > secondPhase && ratio < thirdPhase){//下降
            height = radius * (1 - (ratio - secondPhase)/(thirdPhase - secondPhase));
        }

        // The mask circle has half the radius of the frame clip and shares its center.
        maskClipPath.addCircle(centerX, centerY, radius/2, Path.Direction.CCW);
        canvas.clipPath(maskClipPath);
        // The top runs from the circle's top at height 0 to its bottom at height radius, where the
        // rectangle becomes empty.
        maskRect.set((int) (centerX - radius/2), (int) (centerY - radius/2 + height),
                (int) (centerX + radius/2), (int) (centerY + radius/2));
        canvas.drawRect(maskRect, maskPaint);
        canvas.restore();
    }

    public final void drawArc(Canvas canvas) {
        // fraction is 0 until secondPhase, ramps linearly to 1 by thirdPhase, then holds; degrees
        // 0.57 gives (0.57 - 0.46) / 0.22 = 0.5.
        float fraction = 0;
        if(degrees < secondPhase){
            fraction = 0;
        }else if(degrees >= secondPhase && degrees < thirdPhase){
            fraction = (float) ((degrees - secondPhase)/(thirdPhase - secondPhase));
        }else if(degrees >= thirdPhase && degrees < 1){
            fraction = 1;
        }
        // Sweep covers completed frames plus the current fraction, e.g. 4 frames, index 1, fraction
        // 0.5 gives 90 * 1.5 = 135 degrees.
        float angle = 360f/frames.size()*(index + fraction);
        arcBounds.set((int)(centerX - radius - arcPadding),(int) (centerY - radius  - arcPadding),
                (int)(centerX + radius + arcPadding),(int) (centerY + radius + arcPadding));
        // A start angle of -90 puts the arc's origin at 12 o'clock, sweeping clockwise.
        canvas.drawArc(arcBounds, -90, angle, false, arcPaint);
    }

    public final void drawIcon(Canvas canvas) {
        canvas.save();
        // The pivot is the icon's own center from onMeasure, so the icon spins in place.
        canvas.rotate(rotateAngle, centerX, centerY);
        canvas.drawBitmap(iconBitmap, iconLeft, iconTop, bitmapPaint);
        canvas.restore();
    }

    public final void drawFrames(Canvas canvas) {
        canvas.save();
        float swing = 0;
        // swing ramps from 0 to 1 between firstPhase and secondPhase; degrees 0.37 gives 0.09 /
        // 0.18 = 0.5, angle 55, which the mapping below turns into -35.
        if (degrees < firstPhase) {
            swing = 0;
        } else if (degrees > firstPhase && degrees < secondPhase) {
            swing = (float) ((degrees - firstPhase)/(secondPhase - firstPhase));
        }else{
            swing = 1;
        }
        float angle = 110*swing;
        // Tilts up to +10 degrees, back to 0 at 20, then swings the other way, reaching -90 when
        // swing is 1 (110 becomes -90).
        if(angle >= 10 && angle <= 20){
            angle = 20 - angle;
        }else if (angle > 20){
            angle = -angle + 20;
        }
        // The next frame is drawn unrotated and unclipped underneath, so it is revealed as the
        // current one swings off; on the last frame there is none.
        if (index + 1 < frames.size()) {
            Bitmap frame = frames.get(index + 1);
            canvas.drawBitmap(frame, centerX - frame.getWidth() / 2f, centerY - frame.getHeight() / 2f, bitmapPaint);
        }
        // The clip and rotation affect only the current frame and are undone by restore.
        clipPath.addCircle(centerX, centerY, radius, Path.Direction.CCW);
        canvas.clipPath(clipPath);
        // Pivoting on the circle's bottom point makes the frame tip over from its base instead of
        // spinning about the center.
        canvas.rotate(angle, centerX, centerY + radius);
        // After the final cycle index equals frames.size(), so this draw is skipped.
        if (index < frames.size()) {
            // Past 0.21 of the cycle the swinging frame is drawn in grayscale.
            if(degrees > 0.21){
                bitmapPaint.setColorFilter(grayFilter);
            }
            Bitmap frame = frames.get(index);
            canvas.drawBitmap(frame, centerX - frame.getWidth() / 2f, centerY - frame.getHeight() / 2f, bitmapPaint);
            resetBitmapPaint();
        }
        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Needs iconBitmap, loaded in the constructor. A 400 x 600 view gives center (200, 240),
        // since the center sits at 2/5 of the height, and radius 100, a quarter of the width.
        int w = iconBitmap.getWidth();
        int h = iconBitmap.getHeight();
        centerY = getMeasuredHeight() / 5f * 2f;
        centerX = getMeasuredWidth() / 2f;
        radius = getMeasuredWidth() / 4f;
        iconLeft = centerX - w / 2f;
        iconTop = centerY - h / 2f;
    }

    public void setAnimListener(AnimListener animListener){
        this.animListener = animListener;
    }

    /**
     * Replaces the empty list from loadResources and starts the per-frame animators at once, so
     * the list must be complete when passed.
     */
    public void setBitmapList(List<Bitmap> bitmaps) {
        this.frames = bitmaps;
        startAnimations();
    }

    /**
     * degreesAnimator reaches this setter by the property name "degrees", so the name must match
     * createAnimators.
     */
    public void setDegrees(float degrees) {
        this.degrees = degrees;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    /**
     * Reached by rotateAnimator through the property name "rotateBitmap"; its invalidate drives
     * all redraws.
     */
    public void setRotateBitmap(int angle) {
        this.rotateAngle = angle;
        invalidate();
    }

    public void startAnimations() {
        degreesAnimator.start();
        // A repeat count of size - 1 runs ratioAnimator once per frame, e.g. 4 runs for 4 frames.
        // It uses the same 2800 ms as degreesAnimator, so the mask stays aligned with each frame.
        ratioAnimator.setRepeatCount(frames.size() - 1);
        ratioAnimator.start();
    }

    /**
     * Runs from each constructor; createAnimators starts the icon spin before any frames are
     * supplied.
     */
    public final void init(Context context, @Nullable AttributeSet attrs) {
        initPaints();
        loadResources(context);
        createGrayFilter();
        createAnimators();
    }

    public final void createAnimators() {
        rotateAnimator = ObjectAnimator.ofInt(this, "rotateBitmap", 0, 360);
        rotateAnimator.setDuration(2200);
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.start();
        degreesAnimator = ObjectAnimator.ofFloat(this, "degrees", 0f, 1f);
        degreesAnimator.setInterpolator(new LinearInterpolator());
        degreesAnimator.setDuration(2800);
        degreesAnimator.setRepeatCount(ValueAnimator.INFINITE);
        degreesAnimator.addListener(new Animator.AnimatorListener() {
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
                // Cancelling stops further repeats, so onFinish is delivered once per run.
                index++;
                if(index >= frames.size()) {
                    degreesAnimator.cancel();
                    if(animListener != null){
                        animListener.onFinish();
                    }
                }
            }
        });
        // Configured here but started, with its repeat count, only in startAnimations.
        ratioAnimator = ObjectAnimator.ofFloat(this, "ratio", 0f, 1f);
        ratioAnimator.setDuration(2800);
        ratioAnimator.setInterpolator(new LinearInterpolator());
    }

    public final void loadResources(Context context) {
        frames = new ArrayList<>();
        iconBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_rotate);
    }

    public final void createGrayFilter() {
        ColorMatrix cm = new ColorMatrix();
        // Saturation 0 removes all color, giving the grayscale filter.
        cm.setSaturation(0);
        grayFilter = new ColorMatrixColorFilter(cm);
    }

    /**
     * Each animator is null-checked; cancelling fires no repeat, so animListener is not notified.
     */
    public void cancelAnimations() {
        if(degreesAnimator != null){
            degreesAnimator.cancel();
        }
        if(ratioAnimator != null){
            ratioAnimator.cancel();
        }
        if(rotateAnimator != null){
            rotateAnimator.cancel();
        }
    }

    public interface AnimListener{
        void onFinish();
    }
}
