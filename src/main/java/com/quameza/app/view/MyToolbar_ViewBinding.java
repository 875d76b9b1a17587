/*
 * Connects MyToolbar's close image, title and right-hand text to views in its layout, and routes
 * clicks on the close image to MyToolbar.onViewClicked. The close view is kept in closeView so
 * unbind can detach the listener as well as null the fields. A second unbind throws because target
 * is already null.
 */
package com.quameza.app.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xtools.clean.mmmaster.lite.R;

public class MyToolbar_ViewBinding implements Unbinder {

    public MyToolbar target;
    public View closeView;

    @UiThread
    public MyToolbar_ViewBinding(final MyToolbar myToolbar, View source) {
        this.target = myToolbar;
        // Found as a plain View first because the same view serves both the field and the click
        // listener; castView then checks it is an ImageView and throws IllegalStateException if
        // not.
        View view = Utils.findRequiredView(
                source,
                R.id.iv_close,
                "field 'ivClose' and method 'onViewClicked'"
        );
        myToolbar.ivClose = Utils.castView(
                view,
                R.id.iv_close,
                "field 'ivClose'",
                ImageView.class
        );
        closeView = view;
        // DebouncingOnClickListener ignores clicks that arrive right after one it has handled, so
        // a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                myToolbar.onViewClicked();
            }
        });
        myToolbar.tvTitle = Utils.findRequiredViewAsType(
                source,
                R.id.tv_title,
                "field 'tvTitle'",
                TextView.class
        );
        myToolbar.tvRight = Utils.findRequiredViewAsType(
                source,
                R.id.tv_right,
                "field 'tvRight'",
                TextView.class
        );
    }

    @CallSuper
    @Override
    public void unbind() {
        final MyToolbar myToolbar = this.target;
        if (myToolbar == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            myToolbar.ivClose = null;
            myToolbar.tvTitle = null;
            myToolbar.tvRight = null;

            // Removing the listener drops its reference to the toolbar, which the view would
            // otherwise keep.
            this.closeView.setOnClickListener(null);
            this.closeView = null;
        }
    }
}
