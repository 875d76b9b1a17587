/*
 * Fills the list, toolbar and root layout fields of CompletePageActivity from its content view,
 * and clears them again on unbind.
 */
package com.quameza.app.main.result;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quameza.app.view.MyToolbar;
import com.xtools.clean.mmmaster.lite.R;

/**
 * These are the views setupContent uses. A new bound field must be looked up here and nulled in
 * unbind.
 */
public class CompletePageActivity_ViewBinding implements Unbinder {
    public CompletePageActivity target;

    @UiThread
    public CompletePageActivity_ViewBinding(CompletePageActivity target, View source) {
        this.target = target;

        // Each lookup fails at bind time if the id is missing or the view has a different type,
        // rather than leaving a null field.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", MyToolbar.class);
        target.mRlCompletePage = Utils.findRequiredViewAsType(source, R.id.rl_complete_page, "field 'mRlCompletePage'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompletePageActivity target = this.target;
        // A second unbind throws. target is cleared first so any later call also fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.myToolbar = null;
        target.mRlCompletePage = null;
    }
}
