// Stand-in for the Tencent GDT (YLH) ad SDK's ADSize, com.qq.e.ads.nativ, which can't be had here:
// the size asked for a native express ad (-1 = full width, -2 = auto height).
package com.qq.e.ads.nativ;

/**
 * Width and height of a native express ad, in dp.
 */
public class ADSize {
    private final int width;
    private final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
