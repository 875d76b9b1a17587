package app.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The features that have a cooldown, by the type names TaskCooldownManager uses, in the order
 * their cards are offered, each with its cooldown (30 minutes).
 */
public class TaskConfig {
    static final long DEFAULT_COOLDOWN = 30 * 60 * 1000L;
    private static final String[] TYPES = {
            "boost", "clean", "cool", "battery", "deep_clean", "optimize", "wechat_clean", "video_clean"
    };

    private final Map<String, TaskConfigItem> items = new LinkedHashMap<>();

    /** Fills the table once; later calls keep it. */
    public synchronized void init() {
        if (!items.isEmpty()) {
            return;
        }
        for (String type : TYPES) {
            items.put(type, new TaskConfigItem(type, DEFAULT_COOLDOWN));
        }
    }

    public synchronized TaskConfigItem getTaskConfig(String type) {
        return items.get(type);
    }

    public synchronized List<String> getTaskTypes() {
        return new ArrayList<>(items.keySet());
    }
}
