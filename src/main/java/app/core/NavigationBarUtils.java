package app.core;

import android.content.Context;
import android.content.res.Resources;

/**
 * The height of the navigation bar in pixels, which a full-screen overlay adds to the screen
 * height.
 */
public final class NavigationBarUtils {
    private NavigationBarUtils() {
    }

    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
