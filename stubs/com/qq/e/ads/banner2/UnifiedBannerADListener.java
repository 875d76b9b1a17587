// Stand-in for the Tencent GDT (YLH) ad SDK's UnifiedBannerADListener, com.qq.e.ads.banner2, which
// can't be had here: the banner's events.
package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

/**
 * Events of one banner.
 */
public interface UnifiedBannerADListener {
    void onNoAD(AdError error);

    void onADReceive();

    void onADExposure();

    void onADClosed();

    void onADClicked();

    void onADLeftApplication();

    void onADOpenOverlay();

    void onADCloseOverlay();
}
