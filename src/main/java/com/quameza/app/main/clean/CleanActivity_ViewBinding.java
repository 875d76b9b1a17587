/*
 * Binds CleanActivity's views by id from a root view into the activity's public fields, using
 * butterknife's required lookups. The button's clicks go through a DebouncingOnClickListener to
 * onViewClicked. unbind clears those fields and the listener, and a second call throws.
 */
package com.quameza.app.main.clean;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quameza.app.main.view.AlignTopTextView;
import com.quameza.app.view.ScanView;
import com.xtools.clean.mmmaster.lite.R;

public class CleanActivity_ViewBinding implements Unbinder {
    public CleanActivity target;

    /**
     * Kept only so unbind can detach the listener it set.
     */
    public View clickView;

    @UiThread
    public CleanActivity_ViewBinding(CleanActivity target, View view) {
        this.target = target;

        target.mTvValue = Utils.findRequiredViewAsType(view, R.id.tv_value, "field 'mTvValue'", TextView.class);
        target.mTvSymbolDisk = Utils.findRequiredViewAsType(view, R.id.tv_symbol_percent, "field 'mTvSymbolDisk'", AlignTopTextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        // Looked up once as a plain View so the same view can be cast into mButton and kept as
        // clickView.
        View button = Utils.findRequiredView(view, R.id.button, "field 'mButton' and method 'onViewClicked'");
        target.mButton = Utils.castView(button, R.id.button, "field 'mButton'", Button.class);
        clickView = button;
        // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
        button.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.mClRoot = Utils.findRequiredViewAsType(view, R.id.cl_root, "field 'mClRoot'", ConstraintLayout.class);
        target.mScanView = Utils.findRequiredViewAsType(view, R.id.scan_view, "field 'mScanView'", ScanView.class);
        target.mTvPath = Utils.findRequiredViewAsType(view, R.id.tv_path, "field 'mTvPath'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CleanActivity target = this.target;
        // Clearing target on the first call is what makes a second unbind fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, which onCleanFinished checks for.
        target.mTvValue = null;
        target.mTvSymbolDisk = null;
        target.mRecyclerView = null;
        target.mButton = null;
        target.mClRoot = null;
        target.mScanView = null;
        target.mTvPath = null;

        // Removing the listener drops the reference the anonymous DebouncingOnClickListener holds to the
        // activity.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
