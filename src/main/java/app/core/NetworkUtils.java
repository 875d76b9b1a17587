package app.core;

import android.content.Context;
import android.content.res.Resources;

/**
 * Display sizes used to size a full-screen overlay: the usable screen height and the height of
 * the navigation bar, in pixels.
 */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
