/*
 * Forwards playback events of one full-screen video to analytics and the AdCallback, tagging each
 * "fullscreen_video" event with the request context from FullScreenLoadListener. Show, bar click
 * and completion are reported and forwarded, close is only forwarded, and a skip is ignored.
 */
package app.core;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public class FullScreenInteractionListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    public final FullScreenLoadListener loader;
    public FullScreenInteractionListener(FullScreenLoadListener loader){
        this.loader = loader;
    }

    @Override
    public void onAdShow() {
        AdReporter.report("tt", AdReporter.buildEvent(loader.placement, loader.codeId, loader.requestId, "fullscreen_video", "impression"));
        if (loader.callback != null) {
            loader.callback.onAdShow();
        }
    }

    @Override
    public void onAdVideoBarClick() {
        AdReporter.report("tt", AdReporter.buildEvent(loader.placement, loader.codeId, loader.requestId, "fullscreen_video", "clicked"));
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
        // Completion is reported as "complete" and forwarded as onVideoComplete, separately from
        // close.
        AdReporter.report("tt", AdReporter.buildEvent(loader.placement, loader.codeId, loader.requestId, "fullscreen_video", "complete"));
        if (loader.callback != null) {
            loader.callback.onVideoComplete();
        }
    }

    @Override
    public void onSkippedVideo() {

    }
}
