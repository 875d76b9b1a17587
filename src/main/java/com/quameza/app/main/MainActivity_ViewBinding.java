/*
 * Connects MainActivity to its layout. Each field is looked up by id as a required view of the
 * expected type, and twelve views get a DebouncingOnClickListener that forwards the click to
 * target.onViewClicked. The clickable views are kept in fields so that unbind can detach their
 * listeners. unbind clears the activity's view fields and these listeners once, and a second call
 * throws IllegalStateException.
 */
package com.quameza.app.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quameza.app.main.view.DiffuseView;
import com.quameza.app.view.CircleProgressView;
import com.xtools.clean.mmmaster.lite.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind. The click listeners capture the constructor's target parameter, not this
   * field.
   */
  public MainActivity target;

  /**
   * Kept only so that unbind can remove its click listener, and the same holds for each View field
   * below.
   */
  public View insideCircleView;

  public View titleView;

  public View rateUsView;

  public View termOfServiceView;

  public View privacyView;

  public View contactUsView;

  public View boostView;

  public View batterySaverView;

  public View moreFunctionView;

  public View coolerView;

  public View wechatView;

  public View videoClearView;

  /**
   * Must run on the UI thread with every listed id present in source. A missing id or a wrong type
   * throws partway through, and the fields after that point stay unassigned.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mTvCleanTip = Utils.findRequiredViewAsType(source, R.id.tv_clean_tip, "field 'mTvCleanTip'", TextView.class);
    target.mDiffuseView = Utils.findRequiredViewAsType(source, R.id.diffuse_view, "field 'mDiffuseView'", DiffuseView.class);
    // Scratch variable that is reused: each clickable view is found once, cast into its field when
    // it has one, and then given a listener.
    View view;
    // The description names both the field and the method, so a failed lookup reports both uses.
    view = Utils.findRequiredView(source, R.id.iv_inside_circle, "field 'mIvInsideCircle' and method 'onViewClicked'");
    target.mIvInsideCircle = Utils.castView(view, R.id.iv_inside_circle, "field 'mIvInsideCircle'", ImageView.class);
    insideCircleView = view;
    // ButterKnife's debouncing listener ignores a tap that arrives before the previous one has
    // been handled and the main thread has run again, so a quick double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Passes the tapped view on, because onViewClicked switches on its id.
        target.onViewClicked(view);
      }
    });
    // Plain lookups: these fields get no click handler in this binding.
    target.mIvOuterCircle = Utils.findRequiredViewAsType(source, R.id.iv_outer_circle, "field 'mIvOuterCircle'", ImageView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.mCircleProgressView = Utils.findRequiredViewAsType(source, R.id.circle_progress_view, "field 'mCircleProgressView'", CircleProgressView.class);
    target.tvVideoClear = Utils.findRequiredViewAsType(source, R.id.tv_video_clear, "field 'tvVideoClear'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.tvClean = Utils.findRequiredViewAsType(source, R.id.tv_clean, "field 'tvClean'", TextView.class);
    target.tvBoost = Utils.findRequiredViewAsType(source, R.id.tv_boost, "field 'tvBoost'", TextView.class);
    target.tvBatterySaver = Utils.findRequiredViewAsType(source, R.id.tv_battery_saver, "field 'tvBatterySaver'", TextView.class);
    target.tvCooler = Utils.findRequiredViewAsType(source, R.id.tv_cooler, "field 'tvCooler'", TextView.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    target.tvMoreFunction = Utils.findRequiredViewAsType(source, R.id.tv_more_function, "field 'tvMoreFunction'", TextView.class);
    // These four views are the drawer items for rating, terms, privacy and contact.
    view = Utils.findRequiredView(source, R.id.tv_rate_us, "field 'tvRateUs' and method 'onViewClicked'");
    target.tvRateUs = Utils.castView(view, R.id.tv_rate_us, "field 'tvRateUs'", TextView.class);
    rateUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_term_of_service, "field 'tvTermOfService' and method 'onViewClicked'");
    target.tvTermOfService = Utils.castView(view, R.id.tv_term_of_service, "field 'tvTermOfService'", TextView.class);
    termOfServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onViewClicked'");
    target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact_us, "field 'tvContactUs' and method 'onViewClicked'");
    target.tvContactUs = Utils.castView(view, R.id.tv_contact_us, "field 'tvContactUs'", TextView.class);
    contactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The fl_ tiles have no field in MainActivity. They are looked up only to attach listeners, so
    // the description mentions the method alone.
    view = Utils.findRequiredView(source, R.id.fl_boost, "method 'onViewClicked'");
    boostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_battery_saver, "method 'onViewClicked'");
    batterySaverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_more_function, "method 'onViewClicked'");
    moreFunctionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_cooler, "method 'onViewClicked'");
    coolerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_wechat, "method 'onViewClicked'");
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The video-clear tile always forwards here, and MainActivity picks its target from hasTikTok.
    view = Utils.findRequiredView(source, R.id.fl_video_clear, "method 'onViewClicked'");
    videoClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target before clearing the field, so the rest of unbind works on a local copy, and any
    // later call sees null and throws.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view fields are set to null so the activity no longer refers to any bound view.
    target.mTvCleanTip = null;
    target.mDiffuseView = null;
    target.mIvInsideCircle = null;
    target.mIvOuterCircle = null;
    target.drawerLayout = null;
    target.mCircleProgressView = null;
    target.tvVideoClear = null;
    target.tvTitle = null;
    target.tvClean = null;
    target.tvBoost = null;
    target.tvBatterySaver = null;
    target.tvCooler = null;
    target.tvWechat = null;
    target.tvMoreFunction = null;
    target.tvRateUs = null;
    target.tvTermOfService = null;
    target.tvPrivacy = null;
    target.tvContactUs = null;

    // Each listener captures the activity, so it is detached here. Otherwise the views would keep
    // the activity reachable after unbind.
    insideCircleView.setOnClickListener(null);
    insideCircleView = null;
    titleView.setOnClickListener(null);
    titleView = null;
    rateUsView.setOnClickListener(null);
    rateUsView = null;
    termOfServiceView.setOnClickListener(null);
    termOfServiceView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    contactUsView.setOnClickListener(null);
    contactUsView = null;
    boostView.setOnClickListener(null);
    boostView = null;
    batterySaverView.setOnClickListener(null);
    batterySaverView = null;
    moreFunctionView.setOnClickListener(null);
    moreFunctionView = null;
    coolerView.setOnClickListener(null);
    coolerView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    videoClearView.setOnClickListener(null);
    videoClearView = null;
  }
}
