package app.core;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

/**
 * The scene module's set-up and settings. init, run among the app's services at start, asks the
 * server for a fresh config (the activation report starts with PermissionTask, once the launcher
 * screen has its permissions).
 */
public class SceneConfig {
    /** The scenes an active trigger picks from when the config names none: CleanAlertActivity's. */
    private static final List<String> DEFAULT_ACTIVE_TAGS = Arrays.asList("boost", "battery", "cool", "clean");

    public void init(Context context) {
        ServiceLocator.getInstance().getService(ServerConfig.class).fetch();
    }

    /**
     * The tags of the scenes the "active" trigger picks from, as the config names them.
     */
    public List getActiveSceneTags() {
        List<String> tags = ServiceLocator.getInstance().getService(SceneConfigService.class).getActiveTags();
        return tags.isEmpty() ? DEFAULT_ACTIVE_TAGS : tags;
    }
}
