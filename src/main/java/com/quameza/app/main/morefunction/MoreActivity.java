/*
 * Shows a menu of cleaning and speed-up features and routes each tap to the matching screen.
 * MoreActivity_ViewBinding attaches a click handler to every label and the close icon, and each
 * one calls onViewClicked. That method records an analytics event and then opens the feature, or
 * first asks for storage permission through inherited helpers for four of the entries. When the
 * window gains focus, the labels' bottom padding is recomputed from their laid-out line counts,
 * and the video entry is hidden when a given package is absent.
 */
package com.quameza.app.main.morefunction;

import app.core.Analytics;
import app.core.BaseActivity;
import app.core.MoreTracker;
import app.core.PackageUtils;

import android.view.View;
import android.widget.TextView;

import com.quameza.app.main.anim.CourseAnimActivity;
import com.quameza.app.main.appmanager.UninstallAppActivity;
import com.quameza.app.main.boost.BoostActivity;
import com.quameza.app.main.boost.DeepBoostActivity;
import com.quameza.app.main.clean.CleanActivity;
import com.quameza.app.main.clean.DeepCleanActivity;
import com.quameza.app.main.clean.VideoCleanActivity;
import com.quameza.app.main.notificatoin.NotificationListActivity;
import com.quameza.app.main.wechat.WeChatCleanActivity;
import com.xtools.clean.mmmaster.lite.R;

public class MoreActivity extends BaseActivity {

    /**
     * Assigned by MoreActivity_ViewBinding; adjustTextPadding and the visibility check in
     * onWindowFocusChanged read them, so they must be bound before focus arrives.
     */
    public TextView mTvBoost;
    public TextView mTvClean;
    public TextView mTvDeepBoost;
    public TextView mTvBattery;
    public TextView mTvCooler;
    public TextView mTvDeepClean;
    public TextView mTvNotificationCleaner;
    public TextView mTvAppManager;
    public TextView mTvWechatCleaner;
    public TextView mTvVideoCleaner;

    @Override
    public int getLayoutId() {
        return R.layout.activity_more;
    }

    @Override
    public void setupContent() {
        setStatusBarColor(R.color.blueMain);
    }

    /**
     * Dispatches on the clicked view's id. The close icon only finishes, while every other entry
     * logs a click first, so a tap is counted even when it ends in a permission request; ids
     * outside the switch are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;

            case R.id.tv_app_manager:
                MoreTracker.clickApp();
                UninstallAppActivity.launch(this);
                break;

            case R.id.tv_battery:
                MoreTracker.clickBattery();
                // Battery and cooler both open CourseAnimActivity and differ only in the number
                // passed.
                CourseAnimActivity.start(this, 3);
                break;

            case R.id.tv_boost:
                MoreTracker.clickBoost();
                // The same code goes to needsStoragePermission and requestStoragePermission, so keep
                // each pair in step. When the permission is needed, the activity is not opened directly.
                if (needsStoragePermission(1)) {
                    requestStoragePermission(1);
                    // return leaves onViewClicked, which here has the same effect as break because
                    // nothing follows the switch.
                    return;
                }
                openActivity(BoostActivity.class);
                break;

            case R.id.tv_clean:
                MoreTracker.clickClean();
                // Same permission gate as boost, with its own number.
                if (needsStoragePermission(0)) {
                    requestStoragePermission(0);
                    return;
                }
                openActivity(CleanActivity.class);
                break;

            case R.id.tv_cooler:
                MoreTracker.clickCooling();
                CourseAnimActivity.start(this, 2);
                break;

            case R.id.tv_deep_boost:
                MoreTracker.clickDeepBoost();
                if (needsStoragePermission(5)) {
                    requestStoragePermission(5);
                    return;
                }
                openActivity(DeepBoostActivity.class);
                break;

            case R.id.tv_deep_clean:
                MoreTracker.clickDeepClean();
                if (needsStoragePermission(4)) {
                    requestStoragePermission(4);
                    return;
                }
                openActivity(DeepCleanActivity.class);
                break;

            case R.id.tv_notification_cleaner:
                MoreTracker.clickNotify();
                // The notification, video and chat entries open without any permission check.
                openActivity(NotificationListActivity.class);
                break;

            case R.id.tv_video_cleaner:
                // These two entries log through Analytics.logEvent under the "more" category
                // instead of a MoreTracker method.
                Analytics.logEvent("more", "shortvideo", null);
                openActivity(VideoCleanActivity.class);
                break;

            case R.id.tv_wechat_cleaner:
                Analytics.logEvent("more", "weixin", null);
                openActivity(WeChatCleanActivity.class);
                break;

            default:
                break;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Padding waits for focus because getLineCount reports 0 until a TextView has been laid
        // out, which would make every label count as single-line.
        if (hasFocus) {
            adjustTextPadding(mTvAppManager, mTvBattery, mTvBoost, mTvClean, mTvCooler, mTvDeepBoost, mTvDeepClean, mTvNotificationCleaner, mTvWechatCleaner, mTvVideoCleaner);
        }

        // The short video cleaner is only offered when that app is installed.
        if (!PackageUtils.isAppInstalled(this, "com.ss.android.ugc.aweme")) {
            // The check runs on every focus change, not only on gaining focus. INVISIBLE keeps the
            // label's space in the layout, so the other entries don't shift.
            mTvVideoCleaner.setVisibility(View.INVISIBLE);
        }
    }

    // Labels that wrap onto several lines lose their bottom padding.
    public final void adjustTextPadding(TextView... textViews) {
        // Both cases are set on every call, so a label that no longer wraps gets its padding back,
        // and a label still at 0 lines counts as single-line. The dimension is read as float
        // pixels and truncated by the cast, so 10.5px becomes 10.
        for (TextView textView : textViews) {
            if (textView.getLineCount() > 1) {
                textView.setPadding(
                        textView.getPaddingLeft(),
                        textView.getPaddingTop(),
                        textView.getPaddingRight(),
                        0
                );
            } else {
                textView.setPadding(
                        textView.getPaddingLeft(),
                        textView.getPaddingTop(),
                        textView.getPaddingRight(),
                        (int)getResources().getDimension(R.dimen.more_text_padding_bottom)
                );
            }
        }
    }
}
