/*
 * Looks up the close icon, the tab indicator and the pager by id for FileDetailActivity; unbind
 * sets those fields back to null and may be called only once.
 */
package com.quameza.app.main.file.video;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quameza.app.main.widget.NoScrollViewPager;
import com.xtools.clean.mmmaster.lite.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Fills ivClose, magicIndicator and viewPager from the activity's root view. setupContent() reads
 * all three, so they must be set before it runs.
 */
public class FileDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null it is set to makes a second unbind throw.
   */
  public FileDetailActivity target;

  @UiThread
  public FileDetailActivity_ViewBinding(FileDetailActivity target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    // The pager view must be a NoScrollViewPager: a view of any other class under view_pager fails
    // the typed lookup with an exception naming 'viewPager'.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.magicIndicator = null;
    target.viewPager = null;
  }
}
