// Stand-in for the Tencent GDT (YLH) ad SDK's NativeExpressADView, com.qq.e.ads.nativ, which can't be
// had here. The stand-in never makes one, as no load ever succeeds.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The view of one loaded native express ad; render() draws it.
 */
public class NativeExpressADView extends FrameLayout {

    NativeExpressADView(Context context) {
        super(context);
    }

    public void render() {
    }
}
