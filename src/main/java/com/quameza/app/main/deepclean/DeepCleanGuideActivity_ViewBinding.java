/*
 * Fills DeepCleanGuideActivity's two view fields from the inflated layout and nulls them on
 * unbind. A second unbind throws IllegalStateException.
 */
package com.quameza.app.main.deepclean;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quameza.app.view.AutoSwitchLayout;
import com.xtools.clean.mmmaster.lite.R;

public class DeepCleanGuideActivity_ViewBinding implements Unbinder {
    public DeepCleanGuideActivity activity;

    @UiThread
    public DeepCleanGuideActivity_ViewBinding(DeepCleanGuideActivity activity, View source) {
        this.activity = activity;
        activity.mAutoSwitchLayout = Utils.findRequiredViewAsType(source, R.id.auto_switch, "field 'mAutoSwitchLayout'", AutoSwitchLayout.class);
        // findRequiredView checks only that the id exists, so mViewClose may be any View type.
        activity.mViewClose = Utils.findRequiredView(source, R.id.view_guide_dialog, "field 'mViewClose'");
    }

    @Override
    @CallSuper
    public void unbind() {
        DeepCleanGuideActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference first makes any later unbind hit the already-cleared check.
        this.activity = null;

        activity.mAutoSwitchLayout = null;
        activity.mViewClose = null;
    }
}
