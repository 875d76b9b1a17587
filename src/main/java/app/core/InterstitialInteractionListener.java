/*
 * Converts interaction events of a shown interstitial into "interstitial" analytics events and
 * AdCallback calls, using the request context held by InterstitialLoadListener.
 */
package app.core;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class InterstitialInteractionListener implements TTNativeExpressAd.AdInteractionListener {
    public final InterstitialLoadListener loader;
    public InterstitialInteractionListener(InterstitialLoadListener loader) {
        this.loader = loader;
    }

    @Override
    public void onAdClicked(View view, int type) {
        AdReporter.report("tt", AdReporter.buildEvent(loader.placement, loader.codeId, loader.requestId, "interstitial", "clicked"));
        if (loader.callback != null) {
            loader.callback.onAdClicked();
        }
    }

    @Override
    public void onAdShow(View view, int type) {
        AdReporter.report("tt", AdReporter.buildEvent(loader.placement, loader.codeId, loader.requestId, "interstitial", "impression"));
        if (loader.callback != null) {
            loader.callback.onAdShow();
        }
    }

    /**
     * Render results are ignored here; InterstitialLoadListener has already reported "loaded" and
     * called onAdLoaded before rendering, so a render failure reaches neither analytics nor the
     * callback.
     */
    @Override
    public void onRenderFail(View view, String msg, int code) {

    }

    @Override
    public void onRenderSuccess(View view, float v, float v1) {

    }

    /**
     * Dismissal is the interstitial's close signal and maps to onAdClose without an analytics
     * event.
     */
    @Override
    public void onAdDismiss() {
        if (loader.callback != null) {
            loader.callback.onAdClose();
        }
    }
}
