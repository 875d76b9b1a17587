package app.core;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;

/**
 * Puts scene views on the screen over other apps (an overlay window), and takes them off.
 */
public final class SceneViewHelper {
    private SceneViewHelper() {
    }

    /**
     * Adds the view at the given size; false when the app may not draw over other apps or the
     * window manager refuses it.
     */
    public static boolean addView(Context context, View view, int width, int height) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(context)) {
            return false;
        }
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(width, height,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, PixelFormat.TRANSLUCENT);
        try {
            windowManager(context).addView(view, params);
            return true;
        } catch (RuntimeException e) {
            Analytics.logException(e);
            return false;
        }
    }

    /** Removes the view if it is on the screen. */
    public static void removeView(Context context, View view) {
        if (view.isAttachedToWindow()) {
            windowManager(context).removeView(view);
        }
    }

    private static WindowManager windowManager(Context context) {
        return (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
    }
}
