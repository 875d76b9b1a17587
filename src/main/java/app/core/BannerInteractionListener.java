/*
 * Turns the ad SDK's render and interaction events for one banner into analytics events and
 * AdCallback calls. BannerLoadListener creates it after a banner loads and holds that request's
 * placement, code id, request id, size and callback, which every handler here reads. Each handler
 * builds a "banner" event with AdReporter.buildEvent, adds the size, reports it under "tt", and
 * then forwards to the callback when one was given.
 */
package app.core;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import org.json.JSONObject;

public class BannerInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    /**
     * Shared request context; its callback may be null, so each handler checks it before
     * forwarding.
     */
    public final BannerLoadListener loader;
    public BannerInteractionListener(BannerLoadListener loader) {
        this.loader = loader;
    }

    @Override
    public void onAdClicked(View view, int i) {
        JSONObject json = AdReporter.buildEvent(this.loader.placement, this.loader.codeId, this.loader.requestId, "banner", "clicked");
        JsonUtil.put(json, "size", this.loader.size);
        AdReporter.report("tt", json);

        if (this.loader.callback != null) {
            this.loader.callback.onAdClicked();
        }
    }

    @Override
    public void onRenderFail(View view, String s, int i) {
        // A render failure is reported with the SDK's code and message and reaches the caller as
        // onAdFailed, the same path a load error takes in BannerLoadListener.
        JSONObject json = AdReporter.buildEvent(this.loader.placement, this.loader.codeId, this.loader.requestId, "banner", "failed");
        JsonUtil.put(json, "size", this.loader.size);
        JsonUtil.put(json, "code", i);
        JsonUtil.put(json, "msg", s);
        AdReporter.report("tt", json);

        if (this.loader.callback != null) {
            this.loader.callback.onAdFailed(i);
        }
    }

    @Override
    public void onRenderSuccess(View view, float v, float v1) {
        // For banners only a successful render counts as "loaded": the callback receives the
        // rendered view, not the ad object, and showBanner later adds that view to a container.
        JSONObject json = AdReporter.buildEvent(this.loader.placement, this.loader.codeId, this.loader.requestId, "banner", "loaded");
        JsonUtil.put(json, "size", this.loader.size);
        AdReporter.report("tt", json);

        if (this.loader.callback != null) {
            this.loader.callback.onAdLoaded(view, this.loader.placement, this.loader.requestId);
        }
    }

    @Override
    public void onAdShow(View view, int i) {
        JSONObject json = AdReporter.buildEvent(this.loader.placement, this.loader.codeId, this.loader.requestId, "banner", "impression");
        JsonUtil.put(json, "size", this.loader.size);
        AdReporter.report("tt", json);

        if (this.loader.callback != null) {
            this.loader.callback.onAdShow();
        }
    }
}
