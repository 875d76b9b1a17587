// Stand-in for the Pangle (ByteDance/CSJ) ad SDK's TTDrawFeedAd, com.bytedance.sdk.openadsdk, which
// can't be had here: only the members the app calls. The stand-in never makes one.
package com.bytedance.sdk.openadsdk;

/**
 * A loaded vertical full-screen video ("draw") ad.
 */
public interface TTDrawFeedAd extends TTNativeAd {

    void setDrawVideoListener(DrawVideoListener listener);

    interface DrawVideoListener {
        void onClick();

        void onClickRetry();
    }
}
