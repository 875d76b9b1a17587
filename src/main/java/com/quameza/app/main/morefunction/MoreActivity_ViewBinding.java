/*
 * Connects MoreActivity's menu layout to the activity. Ten labels are looked up, cast to TextView
 * and stored in the activity's fields, and these labels plus the close icon each get a debouncing
 * click listener that forwards to onViewClicked. The binding keeps its own reference to each
 * clicked view so unbind can detach the listeners after clearing the activity fields. unbind may
 * run once; a second call throws.
 */
package com.quameza.app.main.morefunction;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xtools.clean.mmmaster.lite.R;

public class MoreActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which uses null here to detect a repeated call.
   */
  public MoreActivity target;

  /**
   * Copies of the clickable views, held only so unbind can remove their listeners after the
   * activity's fields are already null.
   */
  public View boostView;
  public View cleanView;
  public View deepBoostView;
  public View batteryView;
  public View coolerView;
  public View deepCleanView;
  public View notificationCleanerView;
  public View appManagerView;
  public View wechatCleanerView;
  public View videoCleanerView;
  /**
   * The close icon has no field in MoreActivity, so this is the binding's only reference to it.
   */
  public View closeView;

  @UiThread
  public MoreActivity_ViewBinding(final MoreActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView then throws if the view is not a
    // TextView; the description string names the field and method in those error messages.
    view = Utils.findRequiredView(source, R.id.tv_boost, "field 'mTvBoost' and method 'onViewClicked'");
    target.mTvBoost = Utils.castView(view, R.id.tv_boost, "field 'mTvBoost'", TextView.class);
    boostView = view;
    // ButterKnife's debouncing listener ignores clicks on any debounced view until a runnable it
    // posted to the main thread re-enables them, so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // The clicked view itself is passed, and its id is what onViewClicked switches on.
        target.onViewClicked(view);
      }
    });
    // Each remaining label repeats the same four steps; their order here doesn't matter, since
    // onViewClicked goes only by id.
    view = Utils.findRequiredView(source, R.id.tv_clean, "field 'mTvClean' and method 'onViewClicked'");
    target.mTvClean = Utils.castView(view, R.id.tv_clean, "field 'mTvClean'", TextView.class);
    cleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_deep_boost, "field 'mTvDeepBoost' and method 'onViewClicked'");
    target.mTvDeepBoost = Utils.castView(view, R.id.tv_deep_boost, "field 'mTvDeepBoost'", TextView.class);
    deepBoostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_battery, "field 'mTvBattery' and method 'onViewClicked'");
    target.mTvBattery = Utils.castView(view, R.id.tv_battery, "field 'mTvBattery'", TextView.class);
    batteryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cooler, "field 'mTvCooler' and method 'onViewClicked'");
    target.mTvCooler = Utils.castView(view, R.id.tv_cooler, "field 'mTvCooler'", TextView.class);
    coolerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_deep_clean, "field 'mTvDeepClean' and method 'onViewClicked'");
    target.mTvDeepClean = Utils.castView(view, R.id.tv_deep_clean, "field 'mTvDeepClean'", TextView.class);
    deepCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_notification_cleaner, "field 'mTvNotificationCleaner' and method 'onViewClicked'");
    target.mTvNotificationCleaner = Utils.castView(view, R.id.tv_notification_cleaner, "field 'mTvNotificationCleaner'", TextView.class);
    notificationCleanerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_app_manager, "field 'mTvAppManager' and method 'onViewClicked'");
    target.mTvAppManager = Utils.castView(view, R.id.tv_app_manager, "field 'mTvAppManager'", TextView.class);
    appManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat_cleaner, "field 'mTvWechatCleaner' and method 'onViewClicked'");
    target.mTvWechatCleaner = Utils.castView(view, R.id.tv_wechat_cleaner, "field 'mTvWechatCleaner'", TextView.class);
    wechatCleanerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The video label is bound and clickable here even when MoreActivity later makes it invisible,
    // and an invisible view receives no touches.
    view = Utils.findRequiredView(source, R.id.tv_video_cleaner, "field 'mTvVideoCleaner' and method 'onViewClicked'");
    target.mTvVideoCleaner = Utils.castView(view, R.id.tv_video_cleaner, "field 'mTvVideoCleaner'", TextView.class);
    videoCleanerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // Only a listener is attached here, with no cast or field assignment, because the activity
    // keeps no field for the close icon.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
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
    // The local copy lets the activity fields be cleared after this.target is already null.
    MoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind hit the check above and throw.
    this.target = null;

    target.mTvBoost = null;
    target.mTvClean = null;
    target.mTvDeepBoost = null;
    target.mTvBattery = null;
    target.mTvCooler = null;
    target.mTvDeepClean = null;
    target.mTvNotificationCleaner = null;
    target.mTvAppManager = null;
    target.mTvWechatCleaner = null;
    target.mTvVideoCleaner = null;

    // Removing each listener drops the anonymous instance that captured the activity, so a view
    // that outlives the binding no longer keeps the activity reachable. Nulling the field
    // afterwards releases the binding's own hold on the view.
    boostView.setOnClickListener(null);
    boostView = null;
    cleanView.setOnClickListener(null);
    cleanView = null;
    deepBoostView.setOnClickListener(null);
    deepBoostView = null;
    batteryView.setOnClickListener(null);
    batteryView = null;
    coolerView.setOnClickListener(null);
    coolerView = null;
    deepCleanView.setOnClickListener(null);
    deepCleanView = null;
    notificationCleanerView.setOnClickListener(null);
    notificationCleanerView = null;
    appManagerView.setOnClickListener(null);
    appManagerView = null;
    wechatCleanerView.setOnClickListener(null);
    wechatCleanerView = null;
    videoCleanerView.setOnClickListener(null);
    videoCleanerView = null;
    // The close icon is detached the same way, last.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
