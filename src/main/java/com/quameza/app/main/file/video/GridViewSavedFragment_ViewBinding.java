/*
 * Finds the eight views of GridViewSavedFragment's layout by id in the given root view and assigns
 * them to the fragment's public fields. unbind sets them all back to null. It works only once: a
 * second call throws.
 */
package com.quameza.app.main.file.video;

import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xtools.clean.mmmaster.lite.R;

public class GridViewSavedFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null marks bindings that are already cleared.
     */
    public GridViewSavedFragment target;

    @UiThread
    public GridViewSavedFragment_ViewBinding(GridViewSavedFragment target, View source) {
        this.target = target;

        // ButterKnife's required lookup throws if the id is missing or the view has another type,
        // and the message names the field.
        target.gridFragment = Utils.findRequiredViewAsType(source, R.id.grid_fragment, "field 'gridFragment'", GridView.class);
        target.tvSizeSelect = Utils.findRequiredViewAsType(source, R.id.tv_size_select, "field 'tvSizeSelect'", TextView.class);
        target.tvSelectSize = Utils.findRequiredViewAsType(source, R.id.tv_select_size, "field 'tvSelectSize'", TextView.class);
        target.checkboxAll = Utils.findRequiredViewAsType(source, R.id.checkbox_all, "field 'checkboxAll'", CheckBox.class);
        target.tvDetailDelete = Utils.findRequiredViewAsType(source, R.id.tv_detail_delete, "field 'tvDetailDelete'", TextView.class);
        target.tvDetailSave = Utils.findRequiredViewAsType(source, R.id.tv_detail_save, "field 'tvDetailSave'", TextView.class);
        target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'linBottom'", LinearLayout.class);
        target.gridFragmentNull = Utils.findRequiredViewAsType(source, R.id.grid_fragment_null, "field 'gridFragmentNull'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GridViewSavedFragment target = this.target;
        // Guards against a second unbind. target is cleared before the fields so later calls fail
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gridFragment = null;
        target.tvSizeSelect = null;
        target.tvSelectSize = null;
        target.checkboxAll = null;
        target.tvDetailDelete = null;
        target.tvDetailSave = null;
        target.linBottom = null;
        target.gridFragmentNull = null;
    }
}
