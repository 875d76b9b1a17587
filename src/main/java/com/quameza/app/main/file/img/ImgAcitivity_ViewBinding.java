/*
 * Binds the single ImageView with id img_detail into ImgAcitivity.imgDetail, which setupContent
 * loads the image into; unbind sets the field back to null.
 */
package com.quameza.app.main.file.img;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xtools.clean.mmmaster.lite.R;

public class ImgAcitivity_ViewBinding implements Unbinder {
  public ImgAcitivity target;

  @UiThread
  public ImgAcitivity_ViewBinding(ImgAcitivity target, View source) {
    this.target = target;

    target.imgDetail = Utils.findRequiredViewAsType(source, R.id.img_detail, "field 'imgDetail'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImgAcitivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null before clearing the
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgDetail = null;
  }
}
