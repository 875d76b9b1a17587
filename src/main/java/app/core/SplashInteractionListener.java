/*
 * Maps splash ad events to "splash" analytics events and AdCallback calls, using the request
 * context from SplashLoadListener. Skip and time-over both count as a close for the callback, and
 * neither is reported to analytics.
 */
package app.core;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTSplashAd;

public class SplashInteractionListener implements TTSplashAd.AdInteractionListener {
    public final SplashLoadListener loader;
    public SplashInteractionListener(SplashLoadListener loader) {
        this.loader = loader;
    }

    @Override
    public void onAdClicked(View view, int i) {
        AdReporter.report("tt", AdReporter.buildEvent(loader.placement, loader.codeId, loader.requestId, "splash", "clicked"));
        if (loader.callback != null) {
            loader.callback.onAdClicked();
        }
        // A click also schedules a SplashCloseTask on the MainThreadTimer, so the callback
        // receives onAdClose after a click; if skip or time-over follows, onAdClose can arrive
        // twice.
        EventBus.getInstance().get(MainThreadTimer.class).schedule(1000L, 0L, new SplashCloseTask(this));
    }

    @Override
    public void onAdShow(View view, int i) {
        AdReporter.report("tt", AdReporter.buildEvent(loader.placement, loader.codeId, loader.requestId, "splash", "impression"));
        if (loader.callback != null) {
            loader.callback.onAdShow();
        }
    }

    @Override
    public void onAdSkip() {
        if (loader.callback != null) {
            loader.callback.onAdClose();
        }
    }

    @Override
    public void onAdTimeOver() {
        if (loader.callback != null) {
            loader.callback.onAdClose();
        }
    }
}
