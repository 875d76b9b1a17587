/*
 * Gives screen sizes in pixels and converts between dp and pixels. Every value is read from the
 * context's resources' DisplayMetrics on each call, so it follows the current configuration.
 */
package app.core;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size in pixels and dp/pixel conversion.
 */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel. For example, 10 dp at density
        // 2.75 gives 27.5 + 0.5, which truncates to 28.
        return (int) (dp * metrics(context).density + 0.5f);
    }

    public static int pxToDp(Context context, float px) {
        // Rounds the same way. For example, 28 px at density 2.75 gives 10.18 + 0.5, which
        // truncates to 10.
        return (int) (px / metrics(context).density + 0.5f);
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
