/*
 * Binds DeepCleanActivity's views by id from a root view into the activity's public fields, using
 * butterknife's required lookups. No click listener is attached here; the button gets one in
 * onScanFinished. unbind clears target and every bound field, and a second call throws because
 * target is already null.
 */
package com.quameza.app.main.clean;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quameza.app.main.view.AlignTopTextView;
import com.quameza.app.view.ScanView;
import com.xtools.clean.mmmaster.lite.R;

public class DeepCleanActivity_ViewBinding implements Unbinder {
    public DeepCleanActivity target;

    @UiThread
    public DeepCleanActivity_ViewBinding(DeepCleanActivity target, View view) {
        this.target = target;

        target.mTvValue = Utils.findRequiredViewAsType(view, R.id.tv_value, "field 'mTvValue'", TextView.class);
        target.mTvSymbolDisk = Utils.findRequiredViewAsType(view, R.id.tv_symbol_percent, "field 'mTvSymbolDisk'", AlignTopTextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        // Bound as a plain field; this class gives it no click handling.
        target.mButton = Utils.findRequiredViewAsType(view, R.id.button, "field 'mButton'", Button.class);
        target.mClRoot = Utils.findRequiredViewAsType(view, R.id.cl_root, "field 'mClRoot'", ConstraintLayout.class);
        target.mScanView = Utils.findRequiredViewAsType(view, R.id.scan_view, "field 'mScanView'", ScanView.class);
        // Bound like the others, from the shared layout's fl_item_container id.
        target.flItemContainer = Utils.findRequiredViewAsType(view, R.id.fl_item_container, "field 'flItemContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeepCleanActivity target = this.target;
        // The first unbind nulls target, so calling it again fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvValue = null;
        target.mTvSymbolDisk = null;
        target.mRecyclerView = null;
        target.mButton = null;
        target.mClRoot = null;
        target.mScanView = null;
        target.flItemContainer = null;
    }
}
