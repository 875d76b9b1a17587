/*
 * Handles the result of a splash ad load and displays it. On success it reports "loaded", notifies
 * the callback, replaces the container's contents with the splash view and attaches a
 * SplashInteractionListener. On error it reports "failed" and calls onAdFailed. The annotations
 * mark these callbacks for the main thread, where the container changes are made.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.MainThread;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import org.json.JSONObject;

public class SplashLoadListener implements TTAdNative.SplashAdListener {
    public final String placement;
    public final String codeId;
    public final String requestId;
    public final AdCallback callback;
    /**
     * Container passed to loadSplash; each loaded splash view replaces whatever it holds.
     */
    public final ViewGroup container;

    public SplashLoadListener( TtAdAdapter adapter,String placement, String codeId, String requestId, AdCallback callback, ViewGroup container) {
        this.placement = placement;
        this.codeId = codeId;
        this.requestId = requestId;
        this.callback = callback;
        this.container = container;
    }
    @MainThread
    @Override
    public void onError(int errCode, String errMsg) {
        JSONObject json = AdReporter.buildEvent(placement, codeId, requestId, "splash", "failed");
        JsonUtil.put(json, "code", errCode);
        JsonUtil.put(json, "msg", errMsg);
        AdReporter.report("tt", json);
        if (callback != null) {
            callback.onAdFailed(errCode);
        }
    }

    /**
     * A timeout is ignored: no event is reported and the callback is not told.
     */
    @MainThread
    @Override
    public void onTimeout() {
    }

    @MainThread
    @Override
    public void onSplashAdLoad(TTSplashAd ttSplashAd) {
        if (ttSplashAd == null) {
            return;
        }
        View view = ttSplashAd.getSplashView();

        // A missing ad or a missing splash view ends the request without any event or callback.
        if (view == null) {
            return;
        }
        AdReporter.report("tt", AdReporter.buildEvent(placement, codeId, requestId, "splash", "loaded"));
        if (callback != null) {
            // The callback receives null as the ad, because this listener shows the splash in the
            // container itself.
            callback.onAdLoaded(null, placement, requestId);
        }
        container.removeAllViews();
        container.addView(view);
        ttSplashAd.setSplashInteractionListener(new SplashInteractionListener(this));
    }
}
