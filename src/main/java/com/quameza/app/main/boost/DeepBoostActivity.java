package com.quameza.app.main.boost;

import app.core.FloatWindowService;
import app.core.RefreshableAppInfo;
import app.core.ServiceLocator;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.Nullable;

import com.quameza.app.core.accessibility.AppStopAccessibilityService;
import com.quameza.app.main.anim.CourseAnimActivity;
import com.quameza.app.main.widget.GuidanceDialog;
import com.xtools.clean.mmmaster.lite.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 深度加速: lists the background apps; the button first guides the user to the accessibility and
 * overlay permissions, then covers the screen with the DeepBoostPopup while the accessibility
 * service force-stops the checked apps one by one from their settings pages. The popup comes back
 * here through start(): at the end of its animation to open the deep-boost animation, on close to
 * stay.
 */
public class DeepBoostActivity extends RunningAppsActivity {
    public static final String EXTRA_BOOST_FINISHED = "deep_boost_finished";
    public static final int REQUEST_ACCESSIBILITY = 0x111;
    public static final int REQUEST_OVERLAY = 0x112;

    public FloatWindowService popup;
    /** The apps being stopped, in order; stopIndex is the next one. */
    public List<RefreshableAppInfo> stopping = new ArrayList<>();
    public int stopIndex;

    /**
     * Brings the screen back to the top (singleTop: onNewIntent); finished tells whether the
     * popup's animation ran to its end (true) or the popup was closed (false).
     */
    public static void start(Activity activity, boolean finished) {
        Intent intent = new Intent(activity, DeepBoostActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(EXTRA_BOOST_FINISHED, finished);
        activity.startActivity(intent);
    }

    @Override
    public int getTitleRes() {
        return R.string.deep_boost_text;
    }

    @Override
    public void setupContent() {
        super.setupContent();
        showRunningApps(R.string.deep_boost_text, v -> startDeepBoost());
    }

    /**
     * Asks for the missing permission, accessibility first; with both, shows the popup over the
     * checked apps and starts stopping them.
     */
    public final void startDeepBoost() {
        if (!AppStopAccessibilityService.isEnabled(this)) {
            GuidanceDialog.showGuidance(this, 1);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            GuidanceDialog.showGuidance(this, 2);
            return;
        }
        stopping = new ArrayList<>();
        for (RunningApp app : adapter.getApps()) {
            if (app.isChecked()) {
                stopping.add(app);
            }
        }
        stopIndex = 0;
        popup = ServiceLocator.getInstance().getService(FloatWindowService.class);
        popup.showBoostPopup(this, R.layout.layout_deep_boost_popup, stopping);
        stopNext();
    }

    /**
     * Opens the next app's settings page for the accessibility service, which calls back once it
     * has stopped the app.
     */
    public final void stopNext() {
        if (stopIndex >= stopping.size()) {
            return;
        }
        String packageName = stopping.get(stopIndex++).getPackageName();
        AppStopAccessibilityService.stopApp(this, packageName, stopped -> runOnUiThread(this::stopNext));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the settings screen: go on if the permission asked for is now granted.
        if (requestCode == REQUEST_ACCESSIBILITY && AppStopAccessibilityService.isEnabled(this)) {
            startDeepBoost();
        } else if (requestCode == REQUEST_OVERLAY && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && Settings.canDrawOverlays(this)) {
            startDeepBoost();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!intent.hasExtra(EXTRA_BOOST_FINISHED)) {
            return;
        }
        // Either way the popup goes and no further app is stopped.
        stopIndex = stopping.size();
        if (popup != null) {
            popup.dismiss();
        }
        if (intent.getBooleanExtra(EXTRA_BOOST_FINISHED, false)) {
            CourseAnimActivity.start(this, 5);
            finish();
        }
    }
}
