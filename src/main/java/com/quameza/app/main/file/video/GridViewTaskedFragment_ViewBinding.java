package com.quameza.app.main.file.video;

import app.core.ViewFinder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.xtools.clean.mmmaster.lite.R;

/**
 * Copies the eight views of fragment_gridview into the fragment's public fields. Each lookup
 * passes the field name for its error text.
 */
public class GridViewTaskedFragment_ViewBinding implements Unbinder {
    public GridViewTaskedFragment target;

    @UiThread
    public GridViewTaskedFragment_ViewBinding(GridViewTaskedFragment target, View source) {
        this.target = target;

        target.gridFragment = ViewFinder.findRequiredViewAsType(source, R.id.grid_fragment, "field 'gridFragment'", GridView.class);
        target.tvSizeSelect = ViewFinder.findRequiredViewAsType(source, R.id.tv_size_select, "field 'tvSizeSelect'", TextView.class);
        target.tvSelectSize = ViewFinder.findRequiredViewAsType(source, R.id.tv_select_size, "field 'tvSelectSize'", TextView.class);
        target.checkboxAll = ViewFinder.findRequiredViewAsType(source, R.id.checkbox_all, "field 'checkboxAll'", CheckBox.class);
        target.tvDetailDelete = ViewFinder.findRequiredViewAsType(source, R.id.tv_detail_delete, "field 'tvDetailDelete'", TextView.class);
        target.tvDetailSave = ViewFinder.findRequiredViewAsType(source, R.id.tv_detail_save, "field 'tvDetailSave'", TextView.class);
        target.linBottom = ViewFinder.findRequiredViewAsType(source, R.id.lin_bottom, "field 'linBottom'", LinearLayout.class);
        target.gridFragmentNull = ViewFinder.findRequiredViewAsType(source, R.id.grid_fragment_null, "field 'gridFragmentNull'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GridViewTaskedFragment target = this.target;
        // Unbinding is allowed once. A second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before the fields are nulled, so any later call hits the check
        // above.
        this.target = null;

        // From here on the fragment's view fields are null. Code running after unbind must not
        // touch them.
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
