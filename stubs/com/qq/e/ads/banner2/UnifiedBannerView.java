// Stand-in for the Tencent GDT (YLH) ad SDK's UnifiedBannerView, com.qq.e.ads.banner2, which can't be
// had here: an empty banner view whose loadAD answers "no fill" on the main looper.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.util.NoFill;

/**
 * A banner view that loads and shows its own ads, refreshing every refresh seconds (0 = never).
 */
public class UnifiedBannerView extends FrameLayout {
    private final UnifiedBannerADListener listener;
    private int refresh;

    public UnifiedBannerView(Activity activity, String appId, String posId,
                             UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    public void setRefresh(int refresh) {
        this.refresh = refresh;
    }

    public void loadAD() {
        NoFill.answer(listener::onNoAD);
    }
}
