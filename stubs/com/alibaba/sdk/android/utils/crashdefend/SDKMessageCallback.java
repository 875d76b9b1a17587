// Stand-in for the Alibaba Cloud utils SDK's crash-defend callback,
// com.alibaba.sdk.android.utils.crashdefend.SDKMessageCallback, which can't be had here.
package com.alibaba.sdk.android.utils.crashdefend;

/**
 * Handed to AlicloudTrackerManager.registerCrashDefend for an SDK; the app calls none of its
 * members.
 */
public interface SDKMessageCallback {
}
