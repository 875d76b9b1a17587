/*
 * Binds SplashActivity's views by hand in ButterKnife style: the constructor finds R.id.fl_ad in
 * the source view and assigns it to mFlAd as a FrameLayout. unbind clears both the field and the
 * stored target.
 */
package com.quameza.app;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xtools.clean.mmmaster.lite.R;

public class SplashActivity_ViewBinding implements Unbinder {
    public SplashActivity target;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;

        // The lookup fails with an exception if the view is absent or not a FrameLayout.
        target.mFlAd = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'mFlAd'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SplashActivity target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFlAd = null;
    }
}
