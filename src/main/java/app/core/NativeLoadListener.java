/*
 * Handles the result of a native express ad load request. Errors are reported as "failed" and
 * passed to onAdFailed. A successful load is reported as "get", after which the first ad gets a
 * NativeInteractionListener and is rendered, and that listener then reports "loaded" and calls
 * onAdLoaded.
 */
package app.core;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import org.json.JSONObject;

public class NativeLoadListener implements TTAdNative.NativeExpressAdListener {
    public final String placement;
    public final String codeId;
    public final String requestId;
    public final AdCallback callback;

    public NativeLoadListener(TtAdAdapter adapter,String placement, String codeId, String requestId, AdCallback callback) {
        this.placement = placement;
        this.codeId = codeId;
        this.requestId = requestId;
        this.callback = callback;
    }
    @Override
    public void onError(int errCode, String errMsg) {
        JSONObject json = AdReporter.buildEvent(placement, codeId, requestId, "native", "failed");
        JsonUtil.put(json, "code", errCode);
        JsonUtil.put(json, "msg", errMsg);
        AdReporter.report("tt", json);
        if (callback != null) {
            callback.onAdFailed(errCode);
        }
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        // A null or empty list, or a null first entry, ends the request without any event or
        // callback.
        if (list == null || list.isEmpty() || list.get(0) == null) {
            return;
        }
        // The "get" event marks that the SDK returned an ad; it is distinct from "loaded", which
        // waits for the render.
        AdReporter.report("tt", AdReporter.buildEvent(placement, codeId, requestId, "native", "get"));

        TTNativeExpressAd ad = list.get(0);

        ad.setExpressInteractionListener(new NativeInteractionListener(this));
        ad.render();
    }
}
