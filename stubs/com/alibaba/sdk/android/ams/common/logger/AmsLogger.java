// Stand-in for the Alibaba Cloud mobile SDK's logger, com.alibaba.sdk.android.ams.common.logger,
// which can't be had here. It writes to the Android log under the logger's tag.
package com.alibaba.sdk.android.ams.common.logger;

import android.util.Log;

/**
 * A logger with a tag, made with getLogger.
 */
public class AmsLogger {
    private final String tag;

    private AmsLogger(String tag) {
        this.tag = tag;
    }

    public static AmsLogger getLogger(String tag) {
        return new AmsLogger(tag);
    }

    public void e(String message) {
        Log.e(tag, message);
    }
}
