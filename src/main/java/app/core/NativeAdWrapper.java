package app.core;

import com.bytedance.sdk.openadsdk.TTDrawFeedAd;

/**
 * A loaded vertical video (draw) ad with the listener its events go to once shown.
 */
public class NativeAdWrapper {
    public final TTDrawFeedAd ad;
    public final NativeAdInteractionListener listener;

    public NativeAdWrapper(TTDrawFeedAd ad, NativeAdInteractionListener listener) {
        this.ad = ad;
        this.listener = listener;
    }
}
