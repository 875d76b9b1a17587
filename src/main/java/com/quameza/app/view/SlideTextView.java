/*
 * Paints the text with a gray-to-white gradient that keeps sliding sideways, producing a moving
 * highlight. After the first layout a horizontal LinearGradient as wide as the view is built.
 * MoveHandler then shifts it 10 px every 50 ms through its local matrix and invalidates, and
 * onDraw installs it as the text paint's shader. onMeasure starts the message loop, and stopSlide,
 * also run on activity destroy, ends it for good.
 */
package com.quameza.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;

public class SlideTextView extends AppCompatTextView {

    public int translateX;

    public MoveHandler handler;
    public LinearGradient gradient;
    public Paint paint;
    /**
     * Gray up to 70% of the width, fading to white at the right edge; MIRROR tiling reflects this,
     * so the bright band recurs every two view widths.
     */
    public int[] gradientColors = new int[]{
            Color.argb(255, 120, 120, 120),
            Color.argb(255, 120, 120, 120),
            Color.argb(255, 255, 255, 255)
    };
    public Matrix gradientMatrix = new Matrix();
    public int gradientWidth;

    public SlideTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SlideTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SlideTextView(Context context) {
        super(context);
        init();
    }

    public final void init() {
        setClickable(true);
        setFocusable(true);
        setFocusableInTouchMode(true);
        translateX = 0;
        paint = getPaint();
        handler = new MoveHandler(this);
        // One-shot listener, because the gradient needs the real width, known only after layout.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                gradientWidth = getWidth();
                gradient = new LinearGradient(0, 0, gradientWidth, 0, gradientColors, new float[]{0, 0.7f, 1}, Shader.TileMode.MIRROR);
            }
        });
        // Only an AppCompatActivity context gets this destroy hook; elsewhere nothing here calls
        // stopSlide.
        if (getContext() instanceof AppCompatActivity) {
            final Lifecycle lifecycle = ((AppCompatActivity) getContext()).getLifecycle();
            lifecycle.addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        lifecycle.removeObserver(this);
                        stopSlide();
                    }
                }
            });
        }
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        if (paint == null) {
            return;
        }

        // The shader is set after super.onDraw has drawn the text, so each draw uses the shader
        // installed on the previous one; the 50 ms invalidations keep it current. Before layout
        // gradient is null, which clears the shader.
        paint.clearShadowLayer();
        paint.setShader(gradient);

    }

    public void stopSlide(){
        if(handler == null){
            return;
        }
        handler.removeMessages(1);
        // With the reference cleared, every later message returns early, including ones onMeasure
        // posts, so the slide cannot restart.
        handler.viewRef.clear();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if(handler == null){
            return;
        }
        // Removing the pending message first keeps a single chain running however often the view
        // is measured.
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, 50);
    }

    /**
     * Static and holding only a weak reference, so queued messages do not keep a discarded view
     * alive.
     */
    public static class MoveHandler extends Handler {

        public WeakReference<SlideTextView> viewRef;
        public MoveHandler(SlideTextView textView){
            // The no-argument Handler binds to the Looper of the constructing thread, which for a
            // view is the UI thread.
            super();
            viewRef = new WeakReference<>(textView);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            SlideTextView view = viewRef == null ? null : viewRef.get();
            if(view == null){
                return;
            }
            if (msg.what == 1) {
                if(view.gradientMatrix == null){
                    view.gradientMatrix = new Matrix();
                }

                view.gradientMatrix.setTranslate(view.translateX, 0);
                // Builds the gradient itself if a message runs before the layout listener has.
                if(view.gradient == null){
                    Log.e(SlideTextView.class.getSimpleName(), "mGradient空" );
                    view.gradientColors = new int[]{
                            Color.argb(255, 120, 120, 120),
                            Color.argb(255, 120, 120, 120),
                            Color.argb(255, 255, 255, 255)
                    };
                    view.gradient = new LinearGradient(0, 0, view.gradientWidth, 0, view.gradientColors, new float[]{0, 0.7f, 1}, Shader.TileMode.MIRROR);
                }

                view.gradient.setLocalMatrix(view.gradientMatrix);
                view.invalidate();
                // 10 px per 50 ms is 200 px per second; for a 300 px view the pattern repeats
                // every 600 px, about every 3 seconds.
                view.translateX += 10;
                if(view.translateX >= Integer.MAX_VALUE){
                    view.translateX = 0;
                }
                sendEmptyMessageDelayed(1, 50);
            }
        }
    }
}
