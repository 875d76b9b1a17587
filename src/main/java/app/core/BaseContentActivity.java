package app.core;

/**
 * Base of the result page: a screen shown after a feature has run.
 */
public abstract class BaseContentActivity extends BaseActivity {

    /**
     * Called when a feature's run was counted as a new optimization (not one inside its cooldown).
     */
    public void onOptimizeFinished() {
        Analytics.logEvent("result", "optimized", null);
    }
}
