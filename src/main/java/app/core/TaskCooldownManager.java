package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks per-task cooldowns: checks whether a task is in cooldown and records when it last ran.
 */
public class TaskCooldownManager extends BasePresenter implements FeatureCooldowns {
    public final Context context;
    public final SharedPreferences prefs;
    public final TaskConfig config;

    public TaskCooldownManager() {
        this.context = ServiceLocator.getContext();
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
        this.config = ServiceLocator.getRegistry().get(TaskConfig.class);
        config.init();
    }

    /**
     * Determine if the current task is in the cooldown period
     */
    @Override
    public boolean isCoolingDown(int taskId) {
        TaskConfigItem feature = config.getTaskConfig(idToType(taskId));
        // Without a config entry the cooldown is 30 minutes, 1800000 ms.
        long cooldown = feature == null ? TaskConfig.DEFAULT_COOLDOWN : feature.getCooldownMillis();
        // A task that never ran reads 0, so it is treated as outside its cooldown.
        long last = getLastRunTime(taskId);
        return System.currentTimeMillis() - last < cooldown;
    }

    /**
     * Records the current time as the task's last run, restarting its cooldown
     */
    @Override
    public void recordRun(int taskId) {
        long now = System.currentTimeMillis();
        // The preference key is the type name, so tasks whose ids map to the same name share one
        // timestamp.
        prefs.edit().putLong(idToType(taskId), now).apply();
    }

    /**
     * Get the last execution time
     */
    public long getLastRunTime(int taskId) {
        return prefs.getLong(idToType(taskId), 0L);
    }

    /**
     * Get a list of tasks that are not in the cooldown state
     */
    @Override
    public List<Integer> getPendingTypes() {
        List<Integer> pending = new ArrayList<>();
        List<String> types = config.getTaskTypes();
        if (types == null) return pending;

        for (String type : types) {
            int code = typeToId(type);
            // Empty type names are left out of the pending list.
            if (!StringUtils.isEmpty(type) && !isCoolingDown(code)) {
                pending.add(code);
            }
        }
        return pending;
    }

    /**
     * Unknown names map to 1, the id of "boost".
     */
    public final int typeToId(String type) {
        switch (type) {
            case "boost": return 1;
            case "clean": return 0;
            case "cool": return 2;
            case "battery": return 3;
            case "deep_clean": return 4;
            case "optimize": return 5;
            case "wechat_clean": return 6;
            case "video_clean": return 7;
            default: return 1;
        }
    }

    /**
     * Inverse of typeToId; ids outside 1 to 7, including 0, map to "clean".
     */
    public final String idToType(int taskId) {
        switch (taskId) {
            case 1: return "boost";
            case 2: return "cool";
            case 3: return "battery";
            case 4: return "deep_clean";
            case 5: return "optimize";
            case 6: return "wechat_clean";
            case 7: return "video_clean";
            default: return "clean";
        }
    }
}
