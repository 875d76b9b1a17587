/*
 * Handles the result of a draw video load request. On success it takes the first ad, wraps it with
 * a DrawInteractionListener in a NativeAdWrapper, reports "loaded" and hands the wrapper to the
 * callback. On error it reports "failed" with code and message and calls onAdFailed. Placement,
 * code id, request id and callback are kept here for the interaction listener to read.
 */
package app.core;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;

import java.util.List;

import org.json.JSONObject;

public class DrawLoadListener implements TTAdNative.DrawFeedAdListener {
    public final String placement;
    public final String codeId;
    public final String requestId;
    public final AdCallback callback;

    public DrawLoadListener(TtAdAdapter adapter,String placement, String codeId, String requestId, AdCallback callback) {
        this.placement = placement;
        this.codeId = codeId;
        this.requestId = requestId;
        this.callback = callback;
    }
    @Override
    public void onDrawFeedAdLoad(List<TTDrawFeedAd> list) {
        // A null or empty list ends the request silently, with no event and no callback.
        if (list == null || list.isEmpty()) {
            return;
        }
        TTDrawFeedAd ad = list.get(0);
        // The video listener is installed with empty handlers, so video clicks and retries are
        // ignored here.
        ad.setDrawVideoListener(new TTDrawFeedAd.DrawVideoListener() {
            @Override
            public void onClick() {

            }

            @Override
            public void onClickRetry() {

            }
        });
        // The callback receives this wrapper, not the raw TTDrawFeedAd.
        NativeAdWrapper nativeAd = new NativeAdWrapper(ad, new DrawInteractionListener(this));
        AdReporter.report("tt", AdReporter.buildEvent(placement, codeId, requestId, "nativevertical_video", "loaded"));
        if (callback != null) {
            callback.onAdLoaded(nativeAd, placement, requestId);
        }
    }

    @Override
    public void onError(int errCode, String errMsg) {
        JSONObject json = AdReporter.buildEvent(placement, codeId, requestId, "nativevertical_video", "failed");
        JsonUtil.put(json, "code", errCode);
        JsonUtil.put(json, "msg", errMsg);
        AdReporter.report("tt", json);
        if (callback != null) {
            callback.onAdFailed(errCode);
        }
    }
}
