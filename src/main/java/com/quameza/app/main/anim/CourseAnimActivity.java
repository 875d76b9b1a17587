/*
 * Plays a Lottie animation for one of several screen variants, chosen by an integer type from the
 * launch intent, then moves on to a completion page. setupContent reads the type and optional
 * memory size, starts loading an interstitial and a native ad, sets assets, toolbar title and hint
 * text per type, and attaches listeners. When the animation ends an interstitial is tried: if it
 * shows, interstitialListener continues when the ad closes, otherwise the completion page opens at
 * once. The backPressed flag links onBackPressed to that listener, and finish releases the ad and
 * detaches the listener.
 */
package com.quameza.app.main.anim;

import app.core.AdListener;
import app.core.AdManager;
import app.core.AdServiceLocator;
import app.core.BaseActivity;
import app.core.ProcessUtil;
import app.core.ScreenUtils;
import app.core.SceneEvent;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.quameza.app.HApplication;
import com.quameza.app.main.result.CompletePageActivity;
import com.quameza.app.view.MyToolbar;
import com.xtools.clean.mmmaster.lite.R;

public class CourseAnimActivity extends BaseActivity {

    /**
     * Returns silently on a null context. Adds FLAG_ACTIVITY_NEW_TASK when the context is not an
     * Activity, because starting an activity from a non-activity context requires a new task.
     */
    public static void start(Context context, int type) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, CourseAnimActivity.class);
        if (!Activity.class.isAssignableFrom(context.getClass())) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("course_anim_type", type);
        context.startActivity(intent);
    }

    /**
     * Like start, but also passes the memory size string, which openCompletePage forwards for
     * types 0, 4, 6 and 7.
     */
    public static void startWithMemorySize(Context context, int type, String size) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, CourseAnimActivity.class);
        if (!Activity.class.isAssignableFrom(context.getClass())) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("course_anim_type", type);
        intent.putExtra("clean_memory_size", size);
        context.startActivity(intent);
    }
    public LottieAnimationView mLottieScan;

    public MyToolbar mMyToolbar;

    public TextView mTvAnimHint;

    /**
     * Read from "course_anim_type" and 0 when absent. It picks the assets, title and hint in
     * setupContent, the hint changes during playback, and which completion-page starter is used.
     */
    public int animType = 0;

    /**
     * Set in onBackPressed so that, when the interstitial closes, the listener finishes instead of
     * opening the completion page.
     */
    public boolean backPressed = false;

    /**
     * Null when launched through start; passed on unchanged to the completion page.
     */
    public String memorySize;

    public AdManager adManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_anim;
    }

    @Override
    public void finish() {
        super.finish();
        // Skipped when finish runs before setupContent assigns adManager. Removing the listener
        // keeps onAdClosed from reaching this finished activity.
        if (adManager != null) {
            adManager.releaseAd("interstitial_result");
            adManager.removeListener(interstitialListener);
        }
    }

    @Override
    public void setupContent() {
        setStatusBarColor(R.color.blueMain);
        if (getIntent() != null) {
            animType = getIntent().getIntExtra("course_anim_type", 0);
            memorySize = getIntent().getStringExtra("clean_memory_size");
        }

        // The interstitial loaded under "interstitial_result" is the one shown at animation end or
        // on back press.
        adManager = AdServiceLocator.getInstance().getService(AdManager.class);
        adManager.loadInterstitial(this, "interstitial_result", "animation_create");
        // Width for the native ad is screen width minus 60, then dpToPx; e.g. 1080 gives 1020f.
        adManager.loadNativeAd(this, "native_result", "animation_create", ScreenUtils.dpToPx(this, ScreenUtils.getScreenWidth(this) - 60), 0);
        // onAdClosed filters on the "interstitial_result" placement, so close events for other
        // placements such as the native ad are ignored.
        adManager.addListener(interstitialListener);

        // Types 2 and 3 also set a first hint that the update listener later replaces. Types 0, 2
        // and 4 call killAllBackground before playing. Type 5 sets no image-assets folder.
        switch (animType) {
            case 1:
                mLottieScan.setAnimation("anim/boost/boost.json");
                mLottieScan.setImageAssetsFolder("anim/boost/images");
                mMyToolbar.setTitle(getString(R.string.boost_text));
                break;
            case 2:
                mTvAnimHint.setText(R.string.cool_down_animation_1);
                mLottieScan.setAnimation("anim/cool/cool.json");
                mLottieScan.setImageAssetsFolder("anim/cool/images");
                ProcessUtil.killAllBackground(this);
                mMyToolbar.setTitle(getString(R.string.cooler_text));
                break;
            case 3:
                mTvAnimHint.setText(R.string.save_battery_animation_1);
                mLottieScan.setAnimation("anim/battery/battery.json");
                mLottieScan.setImageAssetsFolder("anim/battery/images");
                mMyToolbar.setTitle(getString(R.string.battery_saver_text));
                break;
            case 4:
                mLottieScan.setAnimation("anim/clean/clean.json");
                mLottieScan.setImageAssetsFolder("anim/clean/images");
                ProcessUtil.killAllBackground(this);
                mMyToolbar.setTitle(getString(R.string.deep_clean_text));
                break;
            case 5:
                mLottieScan.setAnimation("anim/deepboost/deep_boost.json");
                mMyToolbar.setTitle(getString(R.string.deep_boost_text));
                break;
            case 6:
                mLottieScan.setAnimation("anim/clean/clean.json");
                mLottieScan.setImageAssetsFolder("anim/clean/images");
                mMyToolbar.setTitle(getString(R.string.wechat));
                break;
            // Types 0 and 7 share the clean animation. Type 0 also kills background processes and
            // uses the clean title, while type 7 uses the video-clean title.
            case 0:
            case 7:
                mLottieScan.setAnimation("anim/clean/clean.json");
                mLottieScan.setImageAssetsFolder("anim/clean/images");
                if (animType == 6) {
                    mMyToolbar.setTitle(getString(R.string.wechat));
                    break;
                }
                if (animType == 0){
                    ProcessUtil.killAllBackground(this);
                    mMyToolbar.setTitle(getString(R.string.clean_text));
                    break;
                }
                    if (animType == 7) {
                        mMyToolbar.setTitle(getString(R.string.video_clean_text));
                        break;
                    }
                break;
            default:
                break;
        }
        mLottieScan.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // If the interstitial shows, moving on is left to onAdClosed; otherwise the
                // completion page opens directly.
                boolean adShown = adManager.showInterstitial(CourseAnimActivity.this, "interstitial_result", "complete");
                // Reloads the placement with the main activity from HApplication as context, not
                // this activity, which is about to finish.
                adManager.loadInterstitial(HApplication.getInstance().getMainActivity(), "interstitial_result", "impression");
                if (!adShown) {
                    CourseAnimActivity.this.openCompletePage();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        mLottieScan.addAnimatorUpdateListener(animation -> {
            // Progress runs from 0 to 1, and the hint changes at fixed fractions. For example, 0.6
            // for type 3 falls in (0.5, 0.75) and shows the third battery hint. Exact boundaries
            // such as 0.5 match no branch, so the previous hint stays.
            float progress = (Float) animation.getAnimatedValue();
            if (animType == 3) {
                if (progress > 0.25 && progress < 0.5) {
                    mTvAnimHint.setText(R.string.save_battery_animation_2);
                } else if (progress > 0.5 && progress < 0.75) {
                    mTvAnimHint.setText(R.string.save_battery_animation_3);
                } else if (progress > 0.75) {
                    mTvAnimHint.setText(R.string.save_battery_animation_4);
                }
            } else if (animType == 2) {
                // Type 2 splits progress into six steps of about a sixth each. For example, 0.4
                // falls in (0.34, 0.5) and shows the third cool-down hint.
                if (progress > 0.17 && progress < 0.34) {
                    mTvAnimHint.setText(R.string.cool_down_animation_2);
                } else if (progress > 0.34 && progress < 0.5) {
                    mTvAnimHint.setText(R.string.cool_down_animation_3);
                } else if (progress > 0.5 && progress < 0.67) {
                    mTvAnimHint.setText(R.string.cool_down_animation_4);
                } else if (progress > 0.67 && progress < 0.84) {
                    mTvAnimHint.setText(R.string.cool_down_animation_5);
                } else if (progress > 0.84) {
                    mTvAnimHint.setText(R.string.cool_down_animation_6);
                }
            }
        });
    }

    public AdListener interstitialListener = new AdListener() {
        @Override
        public void onAdLoaded(SceneEvent event) {

        }

        @Override
        public void onAdFailed(SceneEvent event, int result) {

        }

        @Override
        public void onAdClosed(SceneEvent event) {
            // backPressed decides between continuing to the completion page and simply leaving.
            if (event != null && "interstitial_result".equals(event.getPlacement())) {
                if (!backPressed) {
                    openCompletePage();
                } else {
                    finish();
                }
            }
        }

        @Override
        public void onAdShown(SceneEvent event) {

        }

        @Override
        public void onAdClicked(SceneEvent event) {

        }

        @Override
        public void onAdCompleted(SceneEvent event) {

        }
    };

    /**
     * Types 0, 4, 6 and 7 pass memorySize along with the type, and the other types pass only the
     * type. Finishing afterwards drops this screen from the back stack and triggers the ad release
     * in finish.
     */
    public final void openCompletePage() {
        switch (animType) {
            case 0:
            case 4:
            case 6:
            case 7:
                CompletePageActivity.startCompletePageWithSize(CourseAnimActivity.this, animType, memorySize);
                break;
            default:
                CompletePageActivity.startCompletePage(CourseAnimActivity.this, animType);
                break;
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // Set before showing the ad so that onAdClosed knows the ad came from a back press.
        backPressed = true;
        boolean backAdShown = adManager.showInterstitial(CourseAnimActivity.this, "interstitial_result", "cancel");
        adManager.loadInterstitial(CourseAnimActivity.this, "interstitial_result", "impression");
        // When the ad shows, leaving happens later through finish in onAdClosed; otherwise the
        // default back handling closes the activity.
        if (!backAdShown) {
            super.onBackPressed();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing here and resuming below keep the animation, and with it the end-of-animation ad,
        // from running while the screen is hidden.
        mLottieScan.pauseAnimation();
    }

    @Override
    public void onResume() {
        super.onResume();
        mLottieScan.resumeAnimation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
