/*
 * Draws a white stroked ring centered in the view that grows from a start radius to an end radius
 * while fading out, then starts over. onSizeChanged works out the center, both radii and the
 * per-frame steps, and onDraw draws one ring and advances radius and alpha. start makes an
 * AnimHandler that requests a redraw every 16 ms, and stop ends that loop and drops the handler.
 * The loop only runs while running is true; start is called on every window focus change.
 */
package com.quameza.app.main.view;

import app.core.ScreenUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * 电波扩散效果
 */
public class DiffuseView extends View {
    // 画笔
    public Paint paint;
    // 电波的宽度
    public int strokeWidth = 50;
    // 圆心的 x 坐标
    public float centerX;
    // 圆心的 y 坐标
    public float centerY;
    // 扩散的半径
    public float radius;
    // 透明度
    public float alpha;
    // 扩散的半径增量
    public float radiusStep;
    // 透明度的增量
    public float alphaStep;
    // 控制刷新的开关
    public boolean running;
    // 扩散结束的半径
    public float endRadius = -1.0F;
    // 电波开始扩散的半径
    public float startRadius;
    /**
     * Null until start runs and set back to null by stop, so start makes a fresh handler after
     * each stop.
     */
    public AnimHandler handler;

    public DiffuseView(Context context) {
        this(context, null);
    }

    public DiffuseView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public DiffuseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public final void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        //STROKE描边，FILL填充
        paint.setStyle(Paint.Style.STROKE);
        //设置画笔宽度
        paint.setStrokeWidth(strokeWidth);
        //设置画笔的颜色
        paint.setColor(Color.WHITE);
    }

    public void start() {
        running = true;
        if (handler == null) {
            handler = new AnimHandler(this);
        }
        // Starts a loop: handleMessage re-sends message 1 one frame (16 ms) later, so the view is
        // redrawn on every frame until stop removes it.
        handler.sendEmptyMessage(1);
    }

    public void stop() {
        running = false;
        // 重绘以清除画面
        invalidate();
        if (handler == null) {
            return;
        }
        handler.removeMessages(1);
        handler.viewRef.clear();
        handler = null;
    }

    @Override
    public void invalidate() {
        // Redraw requests are ignored while the window lacks focus, so stop's clearing redraw is
        // skipped then.
        if (hasWindowFocus()) {
            super.invalidate();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if(!running){
            return;
        }
        // Before onSizeChanged has run, endRadius is -1, so any radius resets to startRadius.
        // After a full pass, radius reaches endRadius just as alpha reaches about 0, so the ring
        // restarts opaque at the inner radius.
        if (radius >= endRadius) {
            radius = startRadius;
            alpha = 255;
        }
        paint.setAlpha((int) alpha);
        canvas.drawCircle(centerX, centerY, radius, paint);
        alpha -= alphaStep;
        radius += radiusStep;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int width = getWidth();
        int height = getHeight();
        centerX = width / 2f;
        centerY = height / 2f;
        // The smaller half-dimension limits the ring, minus half the stroke so the stroke stays
        // inside the view. For example, a 1080x600 view gives endRadius = 300 - 25 = 275.
        if (width >= height) {
            endRadius = centerY - strokeWidth / 2f;
        } else {
            endRadius = centerX - strokeWidth / 2f;
        }
        startRadius = ScreenUtils.dpToPx(getContext(), 50.0f);
        // Both steps divide by 200, so one pass takes 200 frames, about 3.2 s at 16 ms each. If
        // dpToPx returned 150, radiusStep = (275 - 150) / 200 = 0.625 and alphaStep = 1.275.
        radiusStep = (endRadius - startRadius) / 200;
        alphaStep = 255.0f / 200;
        radius = startRadius;
        alpha = 255;
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Runs on focus gain and on focus loss alike.
        start();
    }

    public static class AnimHandler extends Handler {

        public WeakReference<DiffuseView> viewRef;

        public AnimHandler(DiffuseView view) {
            // A weak reference lets the view be collected while message 1 is still pending.
            // handleMessage then finds null and the loop ends.
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DiffuseView view = viewRef.get();
            if (view == null) {
                return;
            }
            if (msg.what == 1) {
                view.postInvalidate();
                sendEmptyMessageDelayed(1, 16);
            }
        }
    }
}
