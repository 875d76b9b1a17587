package com.quameza.app.main.boost;

import app.core.FeatureCooldowns;
import app.core.ProcessUtil;
import app.core.ServiceLocator;

import com.quameza.app.main.anim.CourseAnimActivity;
import com.xtools.clean.mmmaster.lite.R;

/**
 * 手机加速: lists the running user apps with their memory; the button stops the checked ones and
 * opens the boost animation. While boost is cooling down it goes straight to the animation.
 */
public class BoostActivity extends RunningAppsActivity {

    @Override
    public int getTitleRes() {
        return R.string.boost_text;
    }

    @Override
    public void setupContent() {
        super.setupContent();
        FeatureCooldowns config = ServiceLocator.getInstance().getService(FeatureCooldowns.class);
        if (config.isCoolingDown(1)) {
            CourseAnimActivity.start(this, 1);
            finish();
            return;
        }
        showRunningApps(R.string.boost_button, v -> boostSelected());
    }

    /**
     * Stops every checked app, then plays the boost animation and closes.
     */
    public final void boostSelected() {
        for (RunningApp app : adapter.getApps()) {
            if (app.isChecked()) {
                ProcessUtil.killProcess(this, app.getPackageName());
            }
        }
        CourseAnimActivity.start(this, 1);
        finish();
    }
}
