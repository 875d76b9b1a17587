// Stand-in for the Pangle (ByteDance/CSJ) ad SDK's TTRewardVideoAd, com.bytedance.sdk.openadsdk,
// which can't be had here: only the members the app calls. The stand-in never makes one.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/**
 * A loaded rewarded video ad.
 */
public interface TTRewardVideoAd {

    void setRewardAdInteractionListener(RewardAdInteractionListener listener);

    void showRewardVideoAd(Activity activity);

    interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean verified, int amount, String name);

        void onSkippedVideo();
    }
}
