// Stand-in for the Tencent GDT (YLH) ad SDK's UnifiedInterstitialADListener,
// com.qq.e.ads.interstitial2, which can't be had here: the interstitial's events.
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

/**
 * Events of one interstitial.
 */
public interface UnifiedInterstitialADListener {
    void onADReceive();

    void onADExposure();

    void onADClicked();

    void onADLeftApplication();

    void onADClosed();

    void onADOpened();

    void onNoAD(AdError error);
}
