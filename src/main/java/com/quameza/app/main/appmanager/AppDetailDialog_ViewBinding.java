/*
 * Assigns AppDetailDialog's view fields from views found by id in a source view, and routes clicks
 * on the OK view to the dialog's onViewClicked. unbind reverses this by clearing each field and
 * the click listener; it may run once, because a second call finds target null and throws
 * IllegalStateException.
 */
package com.quameza.app.main.appmanager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xtools.clean.mmmaster.lite.R;

public class AppDetailDialog_ViewBinding implements Unbinder {
    public AppDetailDialog target;

    @UiThread
    public AppDetailDialog_ViewBinding(AppDetailDialog target, View source) {
        this.target = target;

        // Each lookup is required; the quoted field name is what ButterKnife reports when the id
        // is absent or the view has another type.
        target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
        target.mTvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'mTvSize'", TextView.class);
        target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
        target.mTvPackageName = Utils.findRequiredViewAsType(source, R.id.tv_package, "field 'mTvPackageName'", TextView.class);
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        View view;
        // The OK view is looked up once and serves as both the field and the click source; keeping
        // it in okView lets unbind detach the listener later.
        view = Utils.findRequiredView(source, R.id.tv_ok, "field 'mTvOk' and method 'onViewClicked'");
        target.mTvOk = Utils.castView(view, R.id.tv_ok, "field 'mTvOk'", TextView.class);
        okView = view;
        // The debouncing listener collapses rapid repeat taps, so onViewClicked, and with it
        // dismiss, runs once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AppDetailDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields, so any later unbind call fails the null check
        // above.
        this.target = null;

        target.mIvIcon = null;
        target.mTvSize = null;
        target.mTvVersion = null;
        target.mTvPackageName = null;
        target.mTvDate = null;
        target.mTvName = null;
        target.mTvOk = null;

        okView.setOnClickListener(null);
        okView = null;
    }

    public View okView;
}
