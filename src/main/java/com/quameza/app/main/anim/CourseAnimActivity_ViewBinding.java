/*
 * Looks up the Lottie view, toolbar and hint text view by id in the source view and assigns them
 * to the activity's public fields, which setupContent then uses. unbind sets all three back to
 * null.
 */
package com.quameza.app.main.anim;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.quameza.app.view.MyToolbar;
import com.xtools.clean.mmmaster.lite.R;

public class CourseAnimActivity_ViewBinding implements Unbinder {
  public CourseAnimActivity target;

  @UiThread
  public CourseAnimActivity_ViewBinding(CourseAnimActivity target, View source) {
    this.target = target;

    target.mLottieScan = Utils.findRequiredViewAsType(source, R.id.lottie_scan, "field 'mLottieScan'", LottieAnimationView.class);
    target.mMyToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'mMyToolbar'", MyToolbar.class);
    target.mTvAnimHint = Utils.findRequiredViewAsType(source, R.id.tv_anim_hint, "field 'mTvAnimHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseAnimActivity target = this.target;
    // Clearing target before the fields means a second unbind call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLottieScan = null;
    target.mMyToolbar = null;
    target.mTvAnimHint = null;
  }
}
