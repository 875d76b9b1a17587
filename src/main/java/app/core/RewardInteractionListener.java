/*
 * Forwards playback events of one rewarded video to "rewarded_video" analytics events and
 * AdCallback calls, using the request context from RewardLoadListener. Show, bar click and
 * completion are reported and forwarded, while close is only forwarded.
 */
package app.core;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class RewardInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {
    public final RewardLoadListener loader;
    public RewardInteractionListener(RewardLoadListener loader) {
        this.loader = loader;
    }


    @Override
    public void onAdShow() {
        AdReporter.report("tt", AdReporter.buildEvent(loader.placement, loader.codeId, loader.requestId, "rewarded_video", "impression"));
        if (loader.callback != null) {
            loader.callback.onAdShow();
        }
    }

    @Override
    public void onAdVideoBarClick() {
        AdReporter.report("tt", AdReporter.buildEvent(loader.placement, loader.codeId, loader.requestId, "rewarded_video", "clicked"));
        if (loader.callback != null) {
            loader.callback.onAdClicked();
        }
    }

    @Override
    public void onAdClose() {
        if (loader.callback != null) {
            loader.callback.onAdClose();
        }
    }

    @Override
    public void onVideoComplete() {
        // Completion is reported as "complete" and passed on as onVideoComplete.
        AdReporter.report("tt", AdReporter.buildEvent(loader.placement, loader.codeId, loader.requestId, "rewarded_video", "complete"));
        if (loader.callback != null) {
            loader.callback.onVideoComplete();
        }
    }

    /**
     * Video errors, reward verification and skips are ignored: none of them produces an analytics
     * event or a callback call, so the callback learns of a finished view only through
     * onVideoComplete.
     */
    @Override
    public void onVideoError() {

    }

    @Override
    public void onRewardVerify(boolean b, int i, String s) {

    }

    @Override
    public void onSkippedVideo() {

    }
}
