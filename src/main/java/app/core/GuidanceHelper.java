package app.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.quameza.app.main.deepclean.DeepCleanGuideActivity;

/**
 * After the guidance dialog has sent the user to a settings screen, opens the see-through guide
 * that shows the switch to turn on, above that screen.
 */
public final class GuidanceHelper {
    /** Time for the settings screen to come up first. */
    public static final long GUIDE_DELAY_MILLIS = 500;

    private GuidanceHelper() {
    }

    public static void onGuidanceConfirmed(Activity activity) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            activity.startActivity(new Intent(activity, DeepCleanGuideActivity.class));
            activity.overridePendingTransition(0, 0);
        }, GUIDE_DELAY_MILLIS);
    }
}
