package app.core;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

/**
 * One floating window made by FloatWindowManager: its view, added to the window manager on
 * show(), and optionally dragged about by touch.
 */
public class FloatWindow {
    private final WindowManager windowManager;
    private final WindowManager.LayoutParams params;
    private final View view;
    private boolean showing;
    private boolean draggable = true;

    FloatWindow(WindowManager windowManager, WindowManager.LayoutParams params, View view) {
        this.windowManager = windowManager;
        this.params = params;
        this.view = view;
        view.setOnTouchListener(new DragListener());
    }

    public View getView() {
        return view;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public void show() {
        if (!showing) {
            windowManager.addView(view, params);
            showing = true;
        }
    }

    void remove() {
        if (showing) {
            windowManager.removeViewImmediate(view);
            showing = false;
        }
    }

    /** Moves the window with the finger while dragging is on. */
    private class DragListener implements View.OnTouchListener {
        private float downX;
        private float downY;
        private int startX;
        private int startY;

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (!draggable || !showing) {
                return false;
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    startX = params.x;
                    startY = params.y;
                    return false;
                case MotionEvent.ACTION_MOVE:
                    params.x = startX + (int) (event.getRawX() - downX);
                    params.y = startY + (int) (event.getRawY() - downY);
                    windowManager.updateViewLayout(view, params);
                    return true;
                default:
                    return false;
            }
        }
    }
}
