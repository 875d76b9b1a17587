/*
 * Maps interaction events of a loaded draw (vertical video) ad to "nativevertical_video" analytics
 * events and AdCallback calls, using the request context kept by the DrawLoadListener that created
 * it.
 */
package app.core;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;

public class DrawInteractionListener implements NativeAdInteractionListener {
    public final DrawLoadListener loader;
    public DrawInteractionListener(DrawLoadListener loader) {
        this.loader = loader;
    }

    @Override
    public void onAdShow(TTNativeAd ad) {
        AdReporter.report("tt", AdReporter.buildEvent(loader.placement, loader.codeId, loader.requestId, "nativevertical_video", "impression"));

        if (loader.callback != null) {
            loader.callback.onAdShow();
        }
    }

    @Override
    public void onAdClicked(View view, TTNativeAd ad) {
        AdReporter.report("tt", AdReporter.buildEvent(loader.placement, loader.codeId, loader.requestId, "nativevertical_video", "clicked"));
        if (loader.callback != null) {
            loader.callback.onAdClicked();
        }
    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd ad) {
        AdReporter.report("tt", AdReporter.buildEvent(loader.placement, loader.codeId, loader.requestId, "nativevertical_video", "clicked"));
        if (loader.callback != null) {
            loader.callback.onAdClicked();
        }
    }

    @Override
    public void onClose() {
        if (loader.callback != null) {
            loader.callback.onAdClose();
        }
    }
}
