// Stand-in for the Tencent GDT (YLH) ad SDK's AdError, com.qq.e.comm.util, which can't be had here:
// the error a load answers with.
package com.qq.e.comm.util;

/**
 * An SDK error: a code and a message.
 */
public class AdError {
    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
