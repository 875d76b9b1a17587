/*
 * Assigns the nine view fields of GridViewChatVoiceActivity from the inflated layout and sets them
 * back to null on unbind. setupContent uses these fields directly, so they must be bound before it
 * runs, and after unbind any code that reads them gets null. The binding keeps the activity until
 * unbind, and it can be unbound only once.
 */
package com.quameza.app.main.file;

import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xtools.clean.mmmaster.lite.R;

public class GridViewChatVoiceActivity_ViewBinding implements Unbinder {
    public GridViewChatVoiceActivity activity;

    @UiThread
    public GridViewChatVoiceActivity_ViewBinding(GridViewChatVoiceActivity activity, View source) {
        // Every lookup is required: a missing id or a view of another type throws with the field
        // name in the message. A layout change therefore fails here, at bind time, and not later.
        this.activity = activity;
        activity.gridFragment = Utils.findRequiredViewAsType(source, R.id.grid_fragment, "field 'gridFragment'", GridView.class);
        activity.tvSizeSelect = Utils.findRequiredViewAsType(source, R.id.tv_size_select, "field 'tvSizeSelect'", TextView.class);
        activity.tvSelectSize = Utils.findRequiredViewAsType(source, R.id.tv_select_size, "field 'tvSelectSize'", TextView.class);
        activity.checkboxAll = Utils.findRequiredViewAsType(source, R.id.checkbox_all, "field 'checkboxAll'", CheckBox.class);
        activity.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
        activity.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        activity.tvDetailDelete = Utils.findRequiredViewAsType(source, R.id.tv_detail_delete, "field 'tvDetailDelete'", TextView.class);
        activity.gridFragmentNull = Utils.findRequiredViewAsType(source, R.id.grid_fragment_null, "field 'gridFragmentNull'", RelativeLayout.class);
        activity.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'linBottom'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GridViewChatVoiceActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference before the fields makes a second call throw "Bindings already
        // cleared."
        this.activity = null;

        // All nine fields are cleared, matching the nine lookups in the constructor.
        activity.gridFragment = null;
        activity.tvSizeSelect = null;
        activity.tvSelectSize = null;
        activity.checkboxAll = null;
        activity.tvBarTitle = null;
        activity.ivClose = null;
        activity.tvDetailDelete = null;
        activity.gridFragmentNull = null;
        activity.linBottom = null;
    }
}
