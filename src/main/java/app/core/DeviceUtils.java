package app.core;

import android.content.Context;
import android.provider.Settings;

/**
 * Device facts: the device id (the system's ANDROID_ID).
 */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
