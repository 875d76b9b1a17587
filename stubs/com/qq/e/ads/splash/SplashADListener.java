// Stand-in for the Tencent GDT (YLH) ad SDK's SplashADListener, com.qq.e.ads.splash, which can't be
// had here: the splash's events.
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

/**
 * Events of one splash ad.
 */
public interface SplashADListener {
    void onADPresent();

    void onADExposure();

    void onADClicked();

    void onADTick(long millisUntilFinished);

    void onADDismissed();

    void onNoAD(AdError error);
}
