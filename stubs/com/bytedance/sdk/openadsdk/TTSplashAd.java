// Stand-in for the Pangle (ByteDance/CSJ) ad SDK's TTSplashAd, com.bytedance.sdk.openadsdk, which
// can't be had here: only the members the app calls. The stand-in never makes one.
package com.bytedance.sdk.openadsdk;

import android.view.View;

/**
 * A loaded splash ad: its view and its interaction events.
 */
public interface TTSplashAd {

    View getSplashView();

    void setSplashInteractionListener(AdInteractionListener listener);

    interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
