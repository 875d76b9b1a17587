// Stand-in for the Tencent GDT (YLH) ad SDK's SplashAD, com.qq.e.ads.splash, which can't be had
// here: fetchAndShowIn answers "no fill" on the main looper and leaves the container as it is.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.comm.util.NoFill;

/**
 * A splash ad that is fetched and shown in a container in one call.
 */
public class SplashAD {
    private final SplashADListener listener;

    public SplashAD(Activity activity, String appId, String posId, SplashADListener listener) {
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        NoFill.answer(listener::onNoAD);
    }
}
