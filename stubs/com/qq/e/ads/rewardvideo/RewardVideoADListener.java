// Stand-in for the Tencent GDT (YLH) ad SDK's RewardVideoADListener, com.qq.e.ads.rewardvideo, which
// can't be had here: the rewarded video's events.
package com.qq.e.ads.rewardvideo;

import com.qq.e.comm.util.AdError;

/**
 * Events of one rewarded video.
 */
public interface RewardVideoADListener {
    void onADLoad();

    void onVideoCached();

    void onADShow();

    void onADExpose();

    void onReward();

    void onADClick();

    void onVideoComplete();

    void onADClose();

    void onError(AdError error);
}
