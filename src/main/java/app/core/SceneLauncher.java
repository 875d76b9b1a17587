package app.core;

import android.content.Context;
import android.content.Intent;

import com.quameza.app.main.alert.CleanAlertActivity;

/**
 * Opens a scene: the CleanAlertActivity page its tag names (boost, battery, cool, clean). Wi-Fi
 * scenes offer the boost; "clear" and an app's package name offer the clean.
 */
public class SceneLauncher {
    public static final int PAGE_BOOST = 1;
    public static final int PAGE_BATTERY = 2;
    public static final int PAGE_COOL = 3;
    public static final int PAGE_CLEAN = 4;

    public void launch(Context context, String type, String tag) {
        open(context, pageFor(tag));
    }

    public int pageFor(String tag) {
        switch (tag) {
            case "boost":
            case "wifi":
                return PAGE_BOOST;
            case "battery":
                return PAGE_BATTERY;
            case "cool":
                return PAGE_COOL;
            default:
                return PAGE_CLEAN;
        }
    }

    public void open(Context context, int pageType) {
        Intent intent = new Intent(context, CleanAlertActivity.class);
        intent.putExtra("page_type", pageType);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
