package app.core;

import java.util.List;

/**
 * Per-feature run state: whether a feature (0 clean, 1 boost, 2 cool, 3 battery, 4 deep clean,
 * 5 deep boost, 6 WeChat, 7 short video) is still in its cooldown after a run, and which features
 * are pending. TaskCooldownManager implements it.
 */
public interface FeatureCooldowns {
    boolean isCoolingDown(int taskId);

    void recordRun(int taskId);

    List<Integer> getPendingTypes();
}
