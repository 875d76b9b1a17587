// Part of the stand-in for the Tencent GDT (YLH) ad SDK, com.qq.e, which can't be had here. There is
// no ad server here, so every load answers "no fill" (the SDK's no-ad error 5004) on the main looper;
// no ad object is ever made.
package com.qq.e.comm.util;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

/**
 * Posts the "no fill" answer of a load to the main thread, where the SDK delivers its callbacks.
 */
public final class NoFill {
    public static final int NO_AD = 5004;

    private NoFill() {
    }

    public static void answer(Consumer<AdError> onNoAd) {
        new Handler(Looper.getMainLooper()).post(() -> onNoAd.accept(new AdError(NO_AD, "no fill")));
    }
}
