// Stand-in for the Tencent GDT (YLH) ad SDK's RewardVideoAD, com.qq.e.ads.rewardvideo, which can't be
// had here: loadAD answers "no fill" on the main looper.
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.comm.util.NoFill;

/**
 * One rewarded video placement: load it, then show it once loaded.
 */
public class RewardVideoAD {
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String appId, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        NoFill.answer(listener::onError);
    }

    /**
     * Shows the loaded video; nothing is ever loaded here, so there is nothing to show.
     */
    public void showAD() {
    }
}
