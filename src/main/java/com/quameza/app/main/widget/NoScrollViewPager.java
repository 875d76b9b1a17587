/*
 * A ViewPager whose swipe paging can be switched off: while scrollable is false, its initial
 * value, it neither intercepts nor consumes touches, so events reach the child pages and swipes do
 * not change the page.
 */
package com.quameza.app.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {

    public boolean scrollable;

    public NoScrollViewPager(@NonNull Context context) {
        super(context);
    }

    public NoScrollViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When disabled, returning false leaves gestures to child views instead of claiming a
        // horizontal drag.
        if (scrollable) {
            return super.onInterceptTouchEvent(ev);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (scrollable) {
            return super.onTouchEvent(ev);
        }
        // Reached only when scrollable is false, so this returns false and the event passes back
        // to the parent.
        return scrollable;
    }

    public void setScrollable(boolean b) {
        scrollable = b;
    }
}
