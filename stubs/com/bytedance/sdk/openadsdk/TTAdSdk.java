// Stand-in for the Pangle (ByteDance/CSJ) ad SDK's entry point TTAdSdk, com.bytedance.sdk.openadsdk,
// which can't be had here. It hands out an ad manager whose loaders answer "no fill".
package com.bytedance.sdk.openadsdk;

/**
 * The SDK's entry point: the one ad manager.
 */
public final class TTAdSdk {
    private static final TTAdManager MANAGER = NoFillAdNative::new;

    private TTAdSdk() {
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
