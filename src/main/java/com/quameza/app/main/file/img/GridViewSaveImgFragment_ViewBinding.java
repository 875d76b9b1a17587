/*
 * Binds the views of the fragment_gridview layout to GridViewSaveImgFragment's public fields in
 * the constructor and sets them back to null in unbind. findRequiredViewAsType looks up each id in
 * source and casts it to the given class; the quoted text names the field in the error raised when
 * a view is missing.
 */
package com.quameza.app.main.file.img;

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

public class GridViewSaveImgFragment_ViewBinding implements Unbinder {
  public GridViewSaveImgFragment target;

  @UiThread
  public GridViewSaveImgFragment_ViewBinding(GridViewSaveImgFragment target, View source) {
    this.target = target;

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
    GridViewSaveImgFragment target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null the fragment's selectListener sees null labels and ignores further
    // calls.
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
