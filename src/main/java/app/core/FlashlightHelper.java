package app.core;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Remembers whether the app last turned the flashlight on, so the notification's flashlight
 * action knows which way to toggle.
 */
public final class FlashlightHelper {
    private static final String KEY_FLASHLIGHT_ON = "flashlight_on";

    private FlashlightHelper() {
    }

    public static boolean isFlashlightOn(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_FLASHLIGHT_ON, false);
    }

    public static void setFlashlightState(Context context, boolean on) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(KEY_FLASHLIGHT_ON, on).apply();
    }
}
