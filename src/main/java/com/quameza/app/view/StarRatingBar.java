package com.quameza.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xtools.clean.mmmaster.lite.R;

/**
 * Five stars in a row. A tap on star n (1 to 5) fills stars 1..n and reports n to the listener.
 * start() lights the stars one after another in a loop to invite a tap; the first tap or
 * release() stops it.
 */
public class StarRatingBar extends LinearLayout {
    public static final int STAR_COUNT = 5;
    public static final long STEP_MILLIS = 300;

    public final ImageView[] stars = new ImageView[STAR_COUNT];
    public OnStarClickListener listener;
    public int lit;
    public boolean running;

    public final Runnable step = new Runnable() {
        @Override
        public void run() {
            // 0 to 5 lit stars, then the row empties and fills again.
            lit = lit >= STAR_COUNT ? 0 : lit + 1;
            fill(lit);
            postDelayed(this, STEP_MILLIS);
        }
    };

    public StarRatingBar(@NonNull Context context) {
        this(context, null);
    }

    public StarRatingBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        for (int i = 0; i < STAR_COUNT; i++) {
            final int star = i + 1;
            ImageView view = new ImageView(context);
            view.setImageResource(R.drawable.ic_star_off);
            view.setOnClickListener(v -> select(star));
            addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            stars[i] = view;
        }
    }

    public void setListener(OnStarClickListener listener) {
        this.listener = listener;
    }

    public void start() {
        if (running) {
            return;
        }
        running = true;
        postDelayed(step, STEP_MILLIS);
    }

    public void release() {
        running = false;
        removeCallbacks(step);
    }

    public void select(int star) {
        release();
        fill(star);
        if (listener != null) {
            listener.onStarClick(star);
        }
    }

    public final void fill(int count) {
        for (int i = 0; i < STAR_COUNT; i++) {
            stars[i].setImageResource(i < count ? R.drawable.ic_star_on : R.drawable.ic_star_off);
        }
    }

    public interface OnStarClickListener {
        void onStarClick(int star);
    }
}
