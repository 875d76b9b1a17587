package app.core;

/**
 * One feature's entry in TaskConfig: its type name and how long it stays in cooldown after a run.
 */
public class TaskConfigItem {
    private final String type;
    private final long cooldownMillis;

    public TaskConfigItem(String type, long cooldownMillis) {
        this.type = type;
        this.cooldownMillis = cooldownMillis;
    }

    public String getType() {
        return type;
    }

    public long getCooldownMillis() {
        return cooldownMillis;
    }
}
