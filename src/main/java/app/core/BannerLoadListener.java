/*
 * Receives the result of a banner load request and holds that request's identifiers, size,
 * callback and rotation interval. On error it reports a "failed" banner event and calls
 * onAdFailed. On success it configures the first ad and starts rendering, and
 * BannerInteractionListener sends the "loaded" report and onAdLoaded once rendering finishes.
 */
package app.core;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import org.json.JSONObject;

public class BannerLoadListener implements TTAdNative.NativeExpressAdListener {
    public final String placement;
    public final String codeId;
    public final String requestId;
    public final AdCallback callback;
    public final String size;
    /**
     * Rotation interval in seconds as given to loadBanner; only 30 to 120 inclusive is applied.
     */
    public final int slideInterval;

    public BannerLoadListener(TtAdAdapter adapter,String placement, String codeId, String requestId, String size, AdCallback callback, int slideInterval) {
        this.placement = placement;
        this.codeId = codeId;
        this.requestId = requestId;
        this.size = size;
        this.callback = callback;
        this.slideInterval = slideInterval;
    }
    @Override
    public void onError(int errCode, String errMsg) {
        JSONObject json = AdReporter.buildEvent(placement, codeId, requestId, "banner", "failed");
        JsonUtil.put(json, "size", size);
        JsonUtil.put(json, "code", errCode);
        JsonUtil.put(json, "msg", errMsg);
        AdReporter.report("tt", json);
        if (callback != null) {
            callback.onAdFailed(errCode);
        }
    }


    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // A null or empty list ends the request here with no event and no callback.
        if (ads == null || ads.size() == 0) {
            return;
        }
        TTNativeExpressAd ad = ads.get(0);
        // Seconds are converted to milliseconds, so 60 becomes 60000, while 20 or 150 skips the
        // call entirely.
        if (slideInterval >= 30 && slideInterval <= 120) {
            ad.setSlideIntervalTime(slideInterval * 1000);
        }
        // The listener is set before render is called, so the render result reaches it.
        ad.setExpressInteractionListener(new BannerInteractionListener(this));
        ad.render();
    }
}
