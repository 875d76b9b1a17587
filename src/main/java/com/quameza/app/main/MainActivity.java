/*
 * Drives the home screen. Setup registers the activity with HApplication, preloads two
 * interstitials and a native ad, listens for clean-count changes from ResultCalculator, starts a
 * junk scan and spins the outer circle. When the spin ends, the tip and the progress ring appear
 * with the latest count. onViewClicked, reached through MainActivity_ViewBinding, sends each
 * tapped view id to a screen, a dialog or a web page. Back first tries the exit interstitial, and
 * the exit screen opens either at once when no ad shows or from onAdClosed when that ad closes.
 */
package com.quameza.app.main;

import app.core.AdListener;
import app.core.AdManager;
import app.core.AdServiceLocator;
import app.core.Analytics;
import app.core.BaseActivity;
import app.core.PackageUtils;
import core.ClickTracker;
import app.core.JunkScanner;
import core.ListenerHelper;
import app.core.ResultCalculator;
import app.core.SceneEvent;
import app.core.ScreenUtils;
import app.core.ServiceLocator;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.quameza.app.HApplication;
import com.quameza.app.main.anim.CourseAnimActivity;
import com.quameza.app.main.boost.BoostActivity;
import com.quameza.app.main.boost.DeepBoostActivity;
import com.quameza.app.main.clean.CleanActivity;
import com.quameza.app.main.clean.VideoCleanActivity;
import com.quameza.app.main.morefunction.MoreActivity;
import com.quameza.app.main.view.DiffuseView;
import com.quameza.app.main.wechat.WeChatCleanActivity;
import com.quameza.app.main.widget.RateUsDialog;
import com.quameza.app.view.CircleProgressView;
import com.xtools.clean.mmmaster.lite.R;

public class MainActivity extends BaseActivity {

    public TextView mTvCleanTip;
    public DiffuseView mDiffuseView;
    public ImageView mIvInsideCircle;
    public ImageView mIvOuterCircle;
    public DrawerLayout drawerLayout;
    public CircleProgressView mCircleProgressView;
    public TextView tvVideoClear;
    public TextView tvTitle;
    public TextView tvClean;
    public TextView tvBoost;
    public TextView tvBatterySaver;
    public TextView tvCooler;
    public TextView tvWechat;
    public TextView tvMoreFunction;
    public TextView tvRateUs;
    public TextView tvTermOfService;
    public TextView tvPrivacy;
    public TextView tvContactUs;
    /**
     * Created lazily by startOuterCircleAnimation and reused on later calls, then cancelled in
     * onDestroy.
     */
    public ObjectAnimator outerCircleAnimator;
    public ResultCalculator memoryManager;
    /**
     * Kept so that onDestroy removes the same instance that setupContent added.
     */
    public ResultCalculator.Listener memoryListener;

    public AdManager adManager;
    /**
     * Set from the result of showInterstitial on Back. Once it is true, Back falls through to the
     * superclass instead of trying the ad again.
     */
    public boolean exitAdShown = false;
    public AdListener interstitialListener;

    /**
     * Last value read from getCleanCount. showCleanTip formats it, and the end of the animation
     * turns it into progress by dividing by 100.
     */
    public int cleanableCount;
    /**
     * True when the fixed package checked in setupContent is installed, and it picks between two
     * targets for the video-clear tile.
     */
    public boolean hasTikTok;
    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void setupContent() {
        HApplication.getInstance().setMainActivity(this);

        adManager = AdServiceLocator.getInstance().get(AdManager.class);
        // First of two interstitial preloads: the result placement is loaded here, and the exit
        // placement is loaded later, after its listener is added.
        adManager.loadInterstitial(this, "interstitial_result", "main_create");

        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.blueMain));

        memoryManager = ServiceLocator.getInstance().get(ResultCalculator.class);
        // The listener is added and saved in one expression. Count changes go to
        // refreshCleanCount, and scan start and finish are passed to ListenerHelper along with the
        // listener itself.
        memoryManager.addListener(memoryListener = new ResultCalculator.Listener() {
            @Override
            public void onCleanCountChanged() {
                refreshCleanCount();
            }

            @Override
            public void onScanStarted() {
                ListenerHelper.notifyScanStarted(this);
            }

            @Override
            public void onScanFinished() {
                ListenerHelper.notifyScanFinished(this);
            }
        });

        // Reads a starting count before any change callback arrives and hides the tip until the
        // circle animation ends.
        refreshCleanCount();

        mDiffuseView.start();

        hasTikTok = PackageUtils.isAppInstalled(this, "com.ss.android.ugc.aweme");
        // Without the package, the tile keeps its click handler but changes its text and its top
        // icon, bounded at 120 by 120 pixels, to the deep-clean variant. onViewClicked checks the
        // same flag to open DeepBoostActivity instead.
        if (!hasTikTok) {
            tvVideoClear.setText(R.string.deep_clean_text);
            Drawable drawable = getDrawable(R.drawable.icon_deep_clean_main);
            drawable.setBounds(0, 0, 120, 120);
            tvVideoClear.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        }

        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {

            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // A clickable drawer view takes the touches on its empty space, so they do not
                // fall through to the content underneath.
                drawerView.setClickable(true);
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });


        interstitialListener = new AdListener() {
            @Override
            public void onAdLoaded(SceneEvent scenarioEvent) {

            }

            @Override
            public void onAdFailed(SceneEvent scenarioEvent, int error) {

            }

            @Override
            public void onAdShown(SceneEvent scenarioEvent) {

            }

            @Override
            public void onAdClicked(SceneEvent scenarioEvent) {

            }

            @Override
            public void onAdClosed(SceneEvent sceneEvent) {
                // Only the closing of the exit placement leads to the exit screen. A null event is
                // ignored, and other placements do nothing when they close.
                if (sceneEvent == null) {
                    return;
                }

                if (sceneEvent.getPlacement().equals("interstitial_exit")) {
                    openExitScreen();
                }
            }

            @Override
            public void onAdCompleted(SceneEvent scenarioEvent) {

            }
        };
        // Registered before the exit interstitial loads, so the close callback is already in place
        // when Back shows that ad.
        adManager.addListener(interstitialListener);
        adManager.loadInterstitial(this, "interstitial_exit", "main_create");

        // Native ad width: screen width less a fixed margin
        int width = ScreenUtils.getScreenWidth(this) - 60;
        // With a width of 1080, this becomes 1020, then 1020.0f before dpToPx.
        adManager.loadNativeAd(this, "native_result", "main_create", ScreenUtils.dpToPx(this, width), 0);

        // The scan and the animation start together. The tip appears when the animation ends, not
        // when the scan finishes.
        startOuterCircleAnimation();
        startJunkScan();
    }


    /**
     * Chooses the action by view id, and ids not listed do nothing. The inside-circle case asks
     * for storage permission with argument 0 when it is needed and returns without opening
     * CleanActivity. When permission is not needed, it opens CleanActivity.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                drawerLayout.openDrawer(Gravity.START);
                break;
            case R.id.fl_video_clear: {
                if (hasTikTok) {
                    Analytics.logEvent("main", "shortvideo", null);
                    openActivity(VideoCleanActivity.class);
                } else {
                    Analytics.logEvent("main", "optimize", null);
                    openActivity(DeepBoostActivity.class);
                }
                break;
            }
            case R.id.fl_boost: {
                ClickTracker.trackBoost();
                // 点击加速按钮的次数
                openActivity(BoostActivity.class);
                break;
            }
            // Battery saver and cooler both open CourseAnimActivity and differ only in the int
            // they pass: 3 here and 2 for the cooler.
            case R.id.fl_battery_saver: {
                ClickTracker.trackBatterySaver();
                // 点击省电按钮的次数
                CourseAnimActivity.start(this, 3);
                break;
            }
            case R.id.fl_more_function: {
                // 点击更多按钮的次数
                ClickTracker.trackMoreFunction();
                openActivity(MoreActivity.class);
                break;
            }
            case R.id.fl_cooler: {
                ClickTracker.trackCooler();
                // 点击冷却电池按钮的次数
                CourseAnimActivity.start(this, 2);
                break;
            }
            case R.id.fl_wechat: {
                // 进入微信清理页面
                WeChatCleanActivity.start(this);

                Analytics.logEvent("main", "weixin", null);
                break;
            }
            case R.id.iv_inside_circle: {
                ClickTracker.trackCleanClick();
                // 点击按钮banner上的干净小圆标的次数
                if (needsStoragePermission(0)) {
                    requestStoragePermission(0);
                    return;
                }

                CleanActivity.start(this);
                return;
            }
            // Drawer items open the rate dialog, two web pages, and the about screen with its mail
            // link for contact.
            case R.id.tv_rate_us:
                RateUsDialog.showRateUs(this);
                break;
            case R.id.tv_term_of_service:
                openTermsOfService();
                break;
            case R.id.tv_privacy:
                openPrivacyPolicy();
                break;
            case R.id.tv_contact_us:
                AboutActivity.start(this);
                break;
        }
    }

    /**
     * Opens the page in whatever app handles ACTION_VIEW. When no app does, the exception is
     * printed and the user stays on this screen.
     */
    public final void openPrivacyPolicy() {
        Uri uri;
        try {
            uri = Uri.parse("https://policy.example/privacy/");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works the same way as openPrivacyPolicy, but for the terms page.
     */
    public final void openTermsOfService() {
        Uri uri;
        try {
            uri = Uri.parse("https://policy.example/terms/");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Undoes what setupContent registered before the superclass teardown. The exit interstitial is
     * released before the ad manager is destroyed.
     */
    @Override
    public void onDestroy() {
        if (outerCircleAnimator != null) {
            outerCircleAnimator.cancel();
        }
        if (memoryListener != null) {
            memoryManager.removeListener(memoryListener);
        }

        if (adManager != null) {
            adManager.removeListener(interstitialListener);
            adManager.releaseAd("interstitial_exit");
            adManager.destroy();
        }

        super.onDestroy();
    }
    /**
     * Back with no exit ad shown yet tries the exit interstitial and consumes the key. If the ad
     * shows, the exit screen waits for onAdClosed; if it does not, the exit screen opens at once.
     * After an ad has shown, later Back presses go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && !exitAdShown) {
            exitAdShown = adManager.showInterstitial(this,
                    "interstitial_exit", "main");

            if (!exitAdShown) {
                openExitScreen();
            }

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Loads the exit placement again whenever the activity receives a new intent, then stores that
     * intent so that getIntent returns it.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        adManager.loadInterstitial(this,
                "interstitial_exit", "main_create");
        setIntent(intent);
    }

    /**
     * Starts the scan on the scanner instance from ServiceLocator and then records the start time
     * on that same instance.
     */
    public final void startJunkScan() {
        JunkScanner scanner = ServiceLocator.getInstance().get(JunkScanner.class);
        scanner.startScan();
        // Stores the current wall-clock time in milliseconds through setScanStartTime.
        scanner.setScanStartTime(System.currentTimeMillis());
    }

    /**
     * Formats cleanableCount into the tip text and makes the tip visible. In this class it is
     * called only when the circle animation ends.
     */
    public final void showCleanTip() {
        String text = getString(R.string.main_header_clean_tip_text, cleanableCount);
        mTvCleanTip.setVisibility(View.VISIBLE);
        mTvCleanTip.setText(text);
    }

    /**
     * Updates the count but hides the tip, so a new value is not shown until the next end of the
     * animation. The progress ring is not updated here.
     */
    public final void refreshCleanCount() {
        cleanableCount = memoryManager.getCleanCount();
        mTvCleanTip.setVisibility(View.GONE);
    }

    /**
     * Returns at once when the view is unbound. Otherwise it spins the outer ring through 720
     * degrees, which is two full turns, over 4000 ms at constant speed. Later calls restart the
     * same animator with its single listener, because the animator is created only once.
     */
    public final void startOuterCircleAnimation() {
        if (mIvOuterCircle == null) {
            return;
        }

        mIvOuterCircle.setVisibility(View.VISIBLE);
        if (outerCircleAnimator == null) {
            outerCircleAnimator = ObjectAnimator.ofFloat(mIvOuterCircle, "rotation", 0, 360 * 2);
            outerCircleAnimator.addListener(new Animator.AnimatorListener() {

                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (mIvOuterCircle != null) {
                        mIvOuterCircle.setVisibility(View.INVISIBLE);
                    }
                    showCleanTip();
                    if (mCircleProgressView != null) {
                        mCircleProgressView.setVisibility(View.VISIBLE);
                        mCircleProgressView.setProgressColor(getResources().getColor(R.color.main_ram_progress_color));
                        // The count is divided by 100, so a count of 45 gives a progress of 0.45f.
                        mCircleProgressView.setProgress(cleanableCount / 100.0f);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        }
        outerCircleAnimator.setDuration(4000);
        outerCircleAnimator.setInterpolator(new LinearInterpolator());
        outerCircleAnimator.start();
    }

    /**
     * Finishing this activity after starting ExitActivity removes the home screen from the back
     * stack.
     */
    public final void openExitScreen() {
        Intent intent = new Intent(this, ExitActivity.class);
        startActivity(intent);

        finish();
    }
}
