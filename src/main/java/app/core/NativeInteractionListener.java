/*
 * Receives render and interaction events for one native express ad and turns them into "native"
 * analytics events and AdCallback calls. For native ads the "loaded" event and onAdLoaded come
 * from a successful render here, not from the load step, and the callback receives the rendered
 * view that showNative later adds to a container.
 */
package app.core;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import org.json.JSONObject;

public class NativeInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    public final NativeLoadListener loader;

    public NativeInteractionListener(NativeLoadListener loader) {
        this.loader = loader;
    }

    @Override
    public void onAdClicked(View view, int i) {
        AdReporter.report("tt", AdReporter.buildEvent(loader.placement, loader.codeId, loader.requestId, "native", "clicked"));
        if (loader.callback != null) {
            loader.callback.onAdClicked();
        }
    }

    @Override
    public void onAdShow(View view, int i) {
        AdReporter.report("tt", AdReporter.buildEvent(loader.placement, loader.codeId, loader.requestId, "native", "impression"));
        if (loader.callback != null) {
            loader.callback.onAdShow();
        }
    }

    @Override
    public void onRenderFail(View view, String s, int i) {
        // A render failure is reported as "render_fail" with the SDK's code and message; the
        // callback is not called, so it gets neither onAdLoaded nor onAdFailed for this request.
        JSONObject json = AdReporter.buildEvent(loader.placement, loader.codeId, loader.requestId, "native", "render_fail");
        JsonUtil.put(json, "code", i);
        JsonUtil.put(json, "msg", s);
        AdReporter.report("tt", json);
    }

    @Override
    public void onRenderSuccess(View view, float v, float v1) {
        AdReporter.report("tt", AdReporter.buildEvent(loader.placement, loader.codeId, loader.requestId, "native", "loaded"));
        if (loader.callback != null) {
            loader.callback.onAdLoaded(view, loader.placement, loader.requestId);
        }
    }
}
