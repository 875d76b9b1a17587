// Stand-in for the Tencent GDT (YLH) ad SDK's UnifiedInterstitialAD, com.qq.e.ads.interstitial2,
// which can't be had here: loadAD answers "no fill" on the main looper.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.comm.util.NoFill;

/**
 * One interstitial placement: load it, then show it once received.
 */
public class UnifiedInterstitialAD {
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String appId, String posId,
                                 UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        NoFill.answer(listener::onNoAD);
    }

    /**
     * Shows the received ad; nothing is ever received here, so there is nothing to show.
     */
    public void show() {
    }
}
