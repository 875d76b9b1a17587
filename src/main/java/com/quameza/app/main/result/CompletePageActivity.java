/*
 * Shows the result of a finished optimization, then a list of suggested feature cards. A launcher
 * passes a feature code from 0 to 7, and for cleans a size string. setupContent reads them and
 * fills a header view with the matching title, icon and result text. FeatureCooldowns decides
 * whether the result text shows a figure or the "over" message, and records the run. It also
 * supplies the pending feature codes that become the cards. Tapping a card opens that feature and
 * closes this page. Back or the toolbar close button first tries an interstitial, whose closing
 * then finishes the page.
 */
package com.quameza.app.main.result;

import app.core.AdListener;
import app.core.AdManager;
import app.core.AdServiceLocator;
import app.core.AnimationEndListener;
import app.core.BaseContentActivity;
import app.core.CardItemAdapter;
import app.core.FeatureCooldowns;
import app.core.ResultCalculator;
import app.core.ResultDispatcher;
import app.core.SceneEvent;
import app.core.ServiceLocator;
import app.core.StatsTracker;
import app.core.StringUtils;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quameza.app.bean.CardItem;
import com.quameza.app.main.anim.CourseAnimActivity;
import com.quameza.app.main.boost.BoostActivity;
import com.quameza.app.main.boost.DeepBoostActivity;
import com.quameza.app.main.clean.CleanActivity;
import com.quameza.app.main.clean.DeepCleanActivity;
import com.quameza.app.main.clean.VideoCleanActivity;
import com.quameza.app.main.wechat.WeChatCleanActivity;
import com.quameza.app.view.MyToolbar;
import com.xtools.clean.mmmaster.lite.R;

import java.util.List;

/**
 * Completion page with to-do cards.
 */
public class CompletePageActivity extends BaseContentActivity {
    /**
     * Intent extra keys written by the two start methods and read back in setupContent.
     */
    private static final String KEY_OPTIMIZE_TYPE = "optimize_type";
    private static final String KEY_CLEAN_MEMORY_SIZE = "clean_memory_size";
    public MyToolbar myToolbar;
    public RecyclerView recyclerView;
    public CardItemAdapter adapter;

    public View completeView;
    public ImageView tickView;
    public TextView infoText;

    public ResultCalculator resultCalculator;
    /**
     * Answers, per feature code, whether that feature is cooling down, and records a run. It also
     * lists the pending codes that become cards.
     */
    public FeatureCooldowns cardSource;

    /**
     * Set only by boost, battery, cooler and deep boost, from resultCalculator, and formatted into
     * the result text.
     */
    public int resultValue;
    public RelativeLayout mRlCompletePage;
    public int cardSpacing;

    public String memorySize;

    public int optimizeType;

    public int marginLeft;
    public int marginTop;

    public AdManager adManager;
    public AdListener adListener = new AdListener() {
        @Override
        public void onAdLoaded(SceneEvent e) {

        }

        @Override
        public void onAdClosed(SceneEvent e) {
            // Only the result-page interstitial finishes the page. Closing any other placement's
            // ad, or a null event, leaves it open.
            if (e != null && "interstitial_result".equals(e.getPlacement())) {
                finish();
            }
        }

        @Override
        public void onAdFailed(SceneEvent e, int i) {

        }

        @Override
        public void onAdShown(SceneEvent e) {

        }

        @Override
        public void onAdClicked(SceneEvent e) {

        }

        @Override
        public void onAdCompleted(SceneEvent e) {

        }
    };

    /**
     * Opens the page without a size, so memorySize stays null. The size-based clean texts then get
     * null as their argument.
     */
    public static void startCompletePage(Activity activity, int optimizeType) {
        Intent intent = new Intent(activity, CompletePageActivity.class);
        intent.putExtra(KEY_OPTIMIZE_TYPE, optimizeType);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.anim_slide_bottom, R.anim.anim_slide_top);
    }

    /**
     * Passes the size string shown in the clean, deep clean, WeChat and video result texts.
     */
    public static void startCompletePageWithSize(Activity activity, int optimizeType, String size) {
        Intent intent = new Intent(activity, CompletePageActivity.class);
        intent.putExtra(KEY_OPTIMIZE_TYPE, optimizeType);
        intent.putExtra(KEY_CLEAN_MEMORY_SIZE, size);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.anim_slide_bottom, R.anim.anim_slide_top);
    }

    @Override
    public void onBackPressed() {
        // If the interstitial is shown, the page stays open until adListener sees it closed and
        // calls finish. If not, back proceeds normally. An impression is logged either way.
        final boolean adShown = adManager.showInterstitial(this, "interstitial_result", "cancel");
        adManager.logEvent(this, "interstitial_result", "impression");
        if (!adShown)
        {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both fields are assigned only in setupContent, so these checks cover a page destroyed
        // before it got that far.
        if (adapter != null) {
            adapter.release();
        }

        if (adManager != null) {
            adManager.releaseAd("interstitial_result");
            // This removes the listener that setupContent added, so the ad manager keeps no reference
            // to a destroyed page.
            adManager.removeListener(adListener);
        }
    }

    /**
     * The list slides up from below its own height to its resting place. For a measured height of
     * 1200 px, translationY goes from 1200 to 0 over 700 ms.
     */
    public final void animateRecyclerIn() {

        // post() waits for layout so the measured height is non-zero. It also runs after setupContent
        // has created the adapter, though this is called before that line.
        recyclerView.post(() -> {
            recyclerView.setVisibility(View.VISIBLE);
            // The header is added here, inside the posted block, so it joins the adapter only once
            // the list is laid out.
            adapter.addHeaderView(completeView);
            float viewHeight = recyclerView.getMeasuredHeight();
            ObjectAnimator animator = ObjectAnimator.ofFloat(recyclerView, "translationY", viewHeight, 0);
            animator.setDuration(700);
            animator.addListener(new AnimationEndListener(this));
            animator.start();
        });
    }

    /**
     * Feature codes 0 to 7 map to clean, boost, cooler, battery, deep clean, deep boost, WeChat
     * and video. Any other code gives an empty title and image resource 0.
     */
    public final void showOptimizeResult(final int optimizeType) {
        String infoTitle;
        int imageResId;
        switch (optimizeType) {
            case 0:
                infoTitle = getString(R.string.clean_text);
                imageResId = R.drawable.icon_clean_wancheng;
                break;
            case 1:
                infoTitle = getString(R.string.boost_text);
                imageResId = R.drawable.icon_boost_wancheng;
                break;
            case 2:
                infoTitle = getString(R.string.cooler_text);
                imageResId = R.drawable.icon_cool_wancheng;
                break;
            case 3:
                infoTitle = getString(R.string.battery_saver_text);
                imageResId = R.drawable.icon_bartery_wancheng;
                break;
            case 4:
                infoTitle = getString(R.string.deep_clean_text);
                imageResId = R.drawable.ic_deep_clean;
                break;
            case 5:
                infoTitle = getString(R.string.deep_boost_text);
                imageResId = R.drawable.ic_deep_boost;
                break;
            case 6:
                infoTitle = getString(R.string.wechat);
                imageResId = R.drawable.icon_weixinjieshu;
                break;
            case 7:
                infoTitle = getString(R.string.video_clean_text);
                imageResId = R.drawable.icon_shipinjieshu;
                break;

            default:
                infoTitle = "";
                imageResId = 0;
        }
        myToolbar.setTitle(infoTitle);
        // The toolbar close button follows the same interstitial path as the back key.
        myToolbar.setOnClickCloseListener((v) -> onBackPressed());

        tickView.setImageResource(imageResId);

        // Each callback checks that feature's own cooldown code. While it is cooling down, the
        // text says "over" and no run is recorded. Otherwise recordRun stores optimizeType, so a
        // later visit within the cooldown shows "over". Clean, boost, battery and cooler then call
        // onOptimizeFinished. Deep clean, deep boost, WeChat and video do not.
        ResultDispatcher.dispatch(optimizeType, new ResultDispatcher.ResultCallback() {
            @Override
            public void onWeChatClean() {
                if (cardSource.isCoolingDown(6)){
                    infoText.setText(R.string.complete_info_over);
                } else {
                    cardSource.recordRun(optimizeType);
                    // With no size extra, or a size of "0B", the "over" text replaces a size of
                    // nothing.
                    if (StringUtils.isEmpty(memorySize) || "0B".equals(memorySize)){
                        infoText.setText(R.string.complete_info_over);
                    } else {
                        infoText.setText(getString(R.string.complete_info_wechat, memorySize));
                    }
                }
            }

            @Override
            public void onVideoClean() {
                if (cardSource.isCoolingDown(7)){
                    infoText.setText(R.string.complete_info_over);
                } else {
                    cardSource.recordRun(optimizeType);
                    if (StringUtils.isEmpty(memorySize) || "0B".equals(memorySize)){
                        infoText.setText(R.string.complete_info_over);
                    } else {
                        infoText.setText(getString(R.string.complete_info_wechat, memorySize));
                    }
                }
            }

            @Override
            public void onBoost() {
                if (cardSource.isCoolingDown(1)) {
                    infoText.setText(R.string.complete_info_over);
                } else {
                    cardSource.recordRun(optimizeType);
                    // resultValue is computed only after the run is recorded, and fills the
                    // %d-style slot of the booster text.
                    resultValue = resultCalculator.calculate(optimizeType);
                    infoText.setText(getString(R.string.complete_info_booster, resultValue));
                    onOptimizeFinished();
                }
            }

            @Override
            public void onDeepClean() {
                if (cardSource.isCoolingDown(4)) {
                    infoText.setText(R.string.complete_info_over);
                } else {
                    cardSource.recordRun(optimizeType);
                    infoText.setText(getString(R.string.complete_info_storage, memorySize));
                }
            }

            @Override
            public void onClean() {
                if (cardSource.isCoolingDown(0)) {
                    infoText.setText(R.string.complete_info_over);
                } else {

                    cardSource.recordRun(optimizeType);
                    infoText.setText(getString(R.string.complete_info_storage, memorySize));
                    onOptimizeFinished();
                }
            }

            @Override
            public void onBatterySave() {
                if (cardSource.isCoolingDown(3)) {
                    infoText.setText(R.string.complete_info_over);
                } else {

                    cardSource.recordRun(optimizeType);
                    resultValue = resultCalculator.calculate(optimizeType);
                    infoText.setText(getString(R.string.complete_info_save_battery, resultValue));
                    onOptimizeFinished();
                }
            }

            @Override
            public void onCooldown() {
                if (cardSource.isCoolingDown(2)) {
                    infoText.setText(R.string.complete_info_over);
                } else {

                    cardSource.recordRun(optimizeType);
                    resultValue = resultCalculator.calculate(optimizeType);
                    infoText.setText(getString(R.string.complete_info_cooldown, resultValue));
                    onOptimizeFinished();
                }
            }

            @Override
            public void onDeepBoost() {
                if (cardSource.isCoolingDown(5)){
                    infoText.setText(R.string.complete_info_over);
                } else {
                    cardSource.recordRun(optimizeType);
                    resultValue = resultCalculator.calculate(optimizeType);
                    infoText.setText(getString(R.string.complete_info_booster, resultValue));
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_complete_page;
    }

    @Override
    public void setupContent() {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.blueMain));

        // Inflated against mRlCompletePage for its layout params but not attached, since it later
        // becomes the adapter's header row.
        completeView = LayoutInflater.from(this).inflate(R.layout.complete_page_big, mRlCompletePage, false);
        tickView = completeView.findViewById(R.id.tick_view);
        infoText = completeView.findViewById(R.id.tv_optimize_info);
        //Init ad manager
        adManager = AdServiceLocator.getInstance().getService(AdManager.class);
        adManager.addListener(adListener);

        //Init result calculator
        resultCalculator = ServiceLocator.getInstance().getService(ResultCalculator.class);
        cardSource = ServiceLocator.getInstance().getService(FeatureCooldowns.class);

        //Extract data from intent
        optimizeType = getIntent().getIntExtra(KEY_OPTIMIZE_TYPE, 1);
        memorySize = getIntent().getStringExtra(KEY_CLEAN_MEMORY_SIZE);

        //Show result and animate views
        showOptimizeResult(optimizeType);
        // Called before the adapter exists. The posted block that uses it runs after this method
        // returns.
        animateRecyclerIn();

        // Get cards to show
        List<CardItem> cardItems = CardItem.getCardItemByTypes(cardSource.getPendingTypes(), this);

        // Track cards
        StatsTracker.trackCardsShown(cardItems, optimizeType);

        //Init card item adapter

        adapter = new CardItemAdapter(cardItems, this, this);
        // The ad card type is added only when a native result ad is already available.
        if (adManager.hasAd("native_result")) {
            adapter.addCardType(CardItemAdapter.VIEW_TYPE_AD);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Resource dimensions convert to pixels here and are truncated to int for use in item
        // offsets.
        cardSpacing = (int) getResources().getDimension(R.dimen.card_item_spacing);
        marginLeft = (int) getResources().getDimension(R.dimen.card_margin_left);
        marginTop = (int) getResources().getDimension(R.dimen.card_margin_top);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(
                    @NonNull Rect outRect,
                    @NonNull View view,
                    @NonNull RecyclerView parent,
                    @NonNull RecyclerView.State state) {

                // With a header, row 0 gets only a bottom gap of marginTop. Every other row gets
                // marginLeft on both sides and cardSpacing below. Without a header, the first card
                // also gets marginTop above. For marginLeft 16 and cardSpacing 8, a card's rect is
                // (16, 0, 16, 8).
                int itemPosition = parent.getChildAdapterPosition(view);
                if (adapter.hasHeader() && itemPosition == 0)
                {
                    outRect.bottom = marginTop;
                }
                else
                {
                    outRect.set(marginLeft, 0, marginLeft, cardSpacing);
                    if (itemPosition == 0){
                        outRect.top = marginTop;
                    }
                }

            }
        });
        recyclerView.setAdapter(adapter);

        // The value given to the listener is matched against the same 0 to 7 feature codes as
        // showOptimizeResult. Each branch logs a click, opens that feature and finishes this page
        // so it does not stay under the new screen. Other values do nothing.
        adapter.setOnItemClickListener(position -> {
            switch (position) {
                case 0:
                    StatsTracker.trackCleanClick();
                    openActivity(CleanActivity.class);
                    finish();
                    break;
                case 1:
                    StatsTracker.trackBoostClick();
                    openActivity(BoostActivity.class);
                    finish();
                    break;
                case 2:
                    StatsTracker.trackCoolerClick();
                    // Cooler and battery open CourseAnimActivity with their feature code instead
                    // of using openActivity.
                    CourseAnimActivity.start(this, 2);
                    finish();
                    break;
                case 3:
                    StatsTracker.trackBatteryClick();
                    CourseAnimActivity.start(this, 3);
                    finish();
                    break;
                case 4:
                    StatsTracker.trackDeepCleanClick();
                    openActivity(DeepCleanActivity.class);
                    finish();
                    break;
                case 5:
                    StatsTracker.trackDeepBoostClick();
                    openActivity(DeepBoostActivity.class);
                    finish();
                    break;
                case 6:
                    StatsTracker.trackWeChatClick();
                    openActivity(WeChatCleanActivity.class);
                    finish();
                    break;
                case 7:
                    StatsTracker.trackVideoCleanClick();
                    openActivity(VideoCleanActivity.class);
                    finish();
                    break;
                default:

            }
        });
    }
}
