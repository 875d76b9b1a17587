/*
 * Launches scene screens in response to named triggers and manages the views it has attached.
 * trigger routes by type when no package name is given, or passes the package name on as the scene
 * tag. attachView and detachView keep the views list in step with SceneViewHelper, and any event
 * reaching the ad manager listener removes every tracked view.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import cm.scene.view.LockSceneAlert;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SceneTrigger implements AdRequest {
    public List<View> views = new ArrayList<>();
    public SharedPreferences prefs;
    public AdListener listener = new EventSubscriber() {
        @Override
        public void onEvent(SceneEvent event) {
            clearViews();
        }
    };

    public Context context;

    public SceneTrigger() {
        context = AppContext.getContext();
        prefs = context.getSharedPreferences("scene", Context.MODE_PRIVATE);
        AdServiceLocator.getInstance().get(AdManager.class).addListener(listener);
    }

    @Override
    public void trigger(String type, String pkgName) {
        if (TextUtils.isEmpty(pkgName)) {
            // type must be non-null, since switching on a null String throws; a type not listed
            // here does nothing.
            switch (type) {
                case "lock":
                    new LockSceneAlert().show(context, type);
                    break;
                case "charge":
                    new ChargeSceneLauncher().launch(context, type, "charge");
                    break;
                case "active":
                    // Records the trigger time before launching, so it is stored even if picking a
                    // tag fails.
                    prefs.edit().putLong("active_trigger_time", System.currentTimeMillis()).apply();

                    SceneConfig appCfg = AppContext.getFactory().create(SceneConfig.class);
                    // The tag list must not be empty: nextInt(0) throws IllegalArgumentException.
                    int ix = new Random().nextInt(appCfg.getActiveSceneTags().size());
                    String tag = (String) appCfg.getActiveSceneTags().get(ix);
                    new SceneLauncher().launch(context, type, tag);
                    break;
                case "wifi":
                    new SceneLauncher().launch(context, type, "wifi");
                    break;
                case "app":
                case "call":
                    new SceneLauncher().launch(context, type, "clear");
                    break;
            }
        } else {
            new SceneLauncher().launch(context, type, pkgName);
        }
    }

    @Override
    public void onTrigger(String type) {
        trigger(type, null);
    }

    @Override
    public void attachView(Context context, View webView, int width, int height) {
        // Only views the helper reports as added are tracked, so clearViews never tries to remove
        // one that failed to attach.
        if (SceneViewHelper.addView(context, webView, width, height)) {
            views.add(webView);
        }
    }

    @Override
    public void detachView(View webView) {
        SceneViewHelper.removeView(context, webView);
        views.remove(webView);
    }

    public void clearViews() {
        for (View view : views) {
            SceneViewHelper.removeView(context, view);
        }
        views.clear();
    }
}
