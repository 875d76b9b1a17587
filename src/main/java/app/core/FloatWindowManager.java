package app.core;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Makes floating windows over other apps (this needs the overlay permission) and keeps them by
 * tag until destroy() removes them all.
 */
public final class FloatWindowManager {
    /** setWidth/setHeight screen type: a share of the screen width. */
    public static final int SCREEN_WIDTH = 0;
    /** setWidth/setHeight screen type: a share of the screen height. */
    public static final int SCREEN_HEIGHT = 1;
    private static final String DEFAULT_TAG = "default_float_window";
    private static final Map<String, FloatWindow> WINDOWS = new LinkedHashMap<>();

    private FloatWindowManager() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static synchronized FloatWindow get(String tag) {
        return WINDOWS.get(tag == null ? DEFAULT_TAG : tag);
    }

    /** Removes every window made here. */
    public static synchronized void destroy() {
        for (FloatWindow window : WINDOWS.values()) {
            window.remove();
        }
        WINDOWS.clear();
    }

    /** The window's layout, size, position and tag; build() makes it (shown by FloatWindow.show). */
    public static class Builder {
        private final Context context;
        private int layoutId;
        private int width = WindowManager.LayoutParams.WRAP_CONTENT;
        private int height = WindowManager.LayoutParams.WRAP_CONTENT;
        private int x;
        private String tag = DEFAULT_TAG;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setLayout(@LayoutRes int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        /** The width as a ratio of the screen's width (SCREEN_WIDTH) or height (SCREEN_HEIGHT). */
        public Builder setWidth(int screenType, float ratio) {
            this.width = (int) (screenSize(screenType) * ratio);
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setX(int x) {
            this.x = x;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public FloatWindow build() {
            synchronized (FloatWindowManager.class) {
                FloatWindow old = WINDOWS.remove(tag);
                if (old != null) {
                    old.remove();
                }
                WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE;
                params.format = PixelFormat.RGBA_8888;
                params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
                params.gravity = Gravity.START | Gravity.TOP;
                params.width = width;
                params.height = height;
                params.x = x;
                View view = LayoutInflater.from(context).inflate(layoutId, null);
                FloatWindow window = new FloatWindow(windowManager, params, view);
                WINDOWS.put(tag, window);
                return window;
            }
        }

        private int screenSize(int screenType) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            return screenType == SCREEN_HEIGHT ? metrics.heightPixels : metrics.widthPixels;
        }
    }
}
