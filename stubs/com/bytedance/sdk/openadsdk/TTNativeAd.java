// Stand-in for the Pangle (ByteDance/CSJ) ad SDK's TTNativeAd, com.bytedance.sdk.openadsdk, which
// can't be had here: only the members the app calls. The stand-in never makes one.
package com.bytedance.sdk.openadsdk;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * A loaded self-rendered ad: its view, and the views that take its clicks.
 */
public interface TTNativeAd {

    View getAdView();

    void registerViewForInteraction(ViewGroup container, List<View> clickViews,
                                    List<View> creativeViews, AdInteractionListener listener);

    interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }
}
