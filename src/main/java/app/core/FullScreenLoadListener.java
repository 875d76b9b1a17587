/*
 * Handles the result of a full-screen video load request. A loaded ad gets a
 * FullScreenInteractionListener before the "loaded" event is reported and the ad itself goes to
 * the callback, which later passes it back through showFullscreenVideo. An error reports "failed"
 * with code and message and calls onAdFailed.
 */
package app.core;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import org.json.JSONObject;

public class FullScreenLoadListener implements TTAdNative.FullScreenVideoAdListener {
    public final String placement;
    public final String codeId;
    public final String requestId;
    public final AdCallback callback;

    public FullScreenLoadListener(TtAdAdapter adapter,String placement, String codeId, String requestId, AdCallback callback) {
        this.placement = placement;
        this.codeId = codeId;
        this.requestId = requestId;
        this.callback = callback;
    }

    @Override
    public void onError(int errCode, String errMsg) {
        JSONObject json = AdReporter.buildEvent(placement, codeId, requestId, "fullscreen_video", "failed");
        JsonUtil.put(json, "code", errCode);
        JsonUtil.put(json, "msg", errMsg);
        AdReporter.report("tt", json);
        if (callback != null) {
            callback.onAdFailed(errCode);
        }
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
        // A null ad ends the request with no event and no callback.
        if (ttFullScreenVideoAd == null) {
            return;
        }
        // The interaction listener is attached before the callback sees the ad, so showing it at
        // once still produces show and close events.
        ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new FullScreenInteractionListener(this));
        AdReporter.report("tt", AdReporter.buildEvent(placement, codeId, requestId, "fullscreen_video", "loaded"));
        if (callback != null) {
            callback.onAdLoaded(ttFullScreenVideoAd, placement, requestId);
        }
    }

    /**
     * Cache completion is ignored; the ad is passed on as soon as it loads.
     */
    @Override
    public void onFullScreenVideoCached() {
    }
}
