package app.core;

import android.content.Context;
import android.view.View;

/**
 * The scene service (SceneTrigger): system events become scenes, and scene views are shown over
 * other apps.
 */
public interface AdRequest {
    /** Opens the scene for an event type (lock, charge, active, wifi, app, call); a package name overrides the type's scene. */
    void trigger(String type, String pkgName);

    void onTrigger(String type);

    void attachView(Context context, View view, int width, int height);

    void detachView(View view);
}
