package app.core;

import android.content.Context;

/**
 * The charging scene: plugging in offers the battery saver.
 */
public class ChargeSceneLauncher extends SceneLauncher {
    @Override
    public void launch(Context context, String type, String tag) {
        open(context, PAGE_BATTERY);
    }
}
