package app.core;

import com.bytedance.sdk.openadsdk.TTNativeAd;

/**
 * Events of a shown vertical video (draw) ad: the SDK's show and click events, and the close of
 * the screen that showed it.
 */
public interface NativeAdInteractionListener extends TTNativeAd.AdInteractionListener {

    void onClose();
}
