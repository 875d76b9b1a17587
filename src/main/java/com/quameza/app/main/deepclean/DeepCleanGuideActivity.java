/*
 * Shows a guide screen whose AutoSwitchLayout animation starts on resume and repeats three times.
 * When the animation listener fires, the activity finishes, and the close view also finishes it.
 */
package com.quameza.app.main.deepclean;

import app.core.BaseActivity;

import android.view.View;

import com.quameza.app.view.AutoSwitchLayout;
import com.xtools.clean.mmmaster.lite.R;

public class DeepCleanGuideActivity extends BaseActivity {
    public AutoSwitchLayout mAutoSwitchLayout;
    public View mViewClose;

    @Override
    public int getLayoutId() {
        return R.layout.activity_deep_clean_guide;
    }

    @Override
    public void setupContent() {
        this.mViewClose.setOnClickListener((v) -> {
            this.finish();
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.mAutoSwitchLayout != null) {
            this.mAutoSwitchLayout.stop();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The isRunning check stops a resume during a running animation from restarting it.
        if (this.mAutoSwitchLayout != null && !this.mAutoSwitchLayout.isRunning()) {
            this.mAutoSwitchLayout.setOnAnimationListener(this::finish);
            this.mAutoSwitchLayout.setRepeatCount(3);
            this.mAutoSwitchLayout.start();
        }

    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0, 0 turns off the exit transition for every finish, including the one from the
        // animation listener.
        this.overridePendingTransition(0, 0);
    }
}
