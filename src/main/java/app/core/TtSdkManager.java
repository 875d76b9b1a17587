package app.core;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import java.util.Collections;
import java.util.List;

/**
 * Access to the TT (Pangle) SDK: its ad manager, and showing a loaded vertical video (draw) ad in
 * a container.
 */
public final class TtSdkManager {
    private TtSdkManager() {
    }

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    /**
     * item.ad must be the NativeAdWrapper a draw load hands back. The ad's view fills the
     * container, which takes its clicks; its events go to the wrapper's listener.
     */
    public static boolean showAd(AdItem item, ViewGroup container) {
        NativeAdWrapper wrapper = (NativeAdWrapper) item.ad;
        View view = wrapper.ad.getAdView();
        if (view == null || container == null) {
            return false;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.removeAllViews();
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        List<View> clickViews = Collections.singletonList(container);
        wrapper.ad.registerViewForInteraction(container, clickViews, clickViews, wrapper.listener);
        return true;
    }
}
