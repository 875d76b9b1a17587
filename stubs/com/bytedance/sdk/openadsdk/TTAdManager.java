// Stand-in for the Pangle (ByteDance/CSJ) ad SDK's TTAdManager, com.bytedance.sdk.openadsdk, which
// can't be had here: only the member the app calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Makes the loaders that request ads.
 */
public interface TTAdManager {

    TTAdNative createAdNative(Context context);
}
