/*
 * Handles the result of an interstitial express ad load request. Unlike banners and native ads,
 * the interstitial counts as loaded as soon as the SDK returns it: the first ad is reported as
 * "loaded" and handed to the callback, then rendering starts and an
 * InterstitialInteractionListener is attached. The ad object delivered here is what
 * showInterstitial later casts and shows.
 */
package app.core;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import org.json.JSONObject;

public class InterstitialLoadListener implements TTAdNative.NativeExpressAdListener {
    public final String placement;
    public final String codeId;
    public final String requestId;
    public final AdCallback callback;

    public InterstitialLoadListener(TtAdAdapter adapter,String placement, String codeId, String requestId, AdCallback callback) {
        this.placement = placement;
        this.codeId = codeId;
        this.requestId = requestId;
        this.callback = callback;
    }

    @Override
    public void onError(int errCode, String errMsg) {
        JSONObject json = AdReporter.buildEvent(placement, codeId, requestId, "interstitial", "failed");
        JsonUtil.put(json, "code", errCode);
        JsonUtil.put(json, "msg", errMsg);
        AdReporter.report("tt", json);
        if (callback != null) {
            callback.onAdFailed(errCode);
        }
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        // A null or empty list ends the request with no event and no callback.
        if (list == null || list.isEmpty()) {
            return;
        }
        //获取加载到的广告
        TTNativeExpressAd ad = list.get(0);
        AdReporter.report("tt", AdReporter.buildEvent(placement, codeId, requestId, "interstitial", "loaded"));
        if (callback != null) {
            // The callback gets the ad before render has been called on it.
            callback.onAdLoaded(ad, placement, requestId);
        }
        //调用render开始渲染广告
        ad.render();
        ad.setExpressInteractionListener(new InterstitialInteractionListener(this));
    }
}
