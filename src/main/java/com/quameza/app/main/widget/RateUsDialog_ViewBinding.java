/*
 * Fills RateUsDialog's three view fields from its layout when ButterKnife binds the dialog, and
 * nulls them on unbind. Lookups throw IllegalStateException if an id is missing or the view has
 * the wrong type, and a second unbind throws because target is already null.
 */
package com.quameza.app.main.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quameza.app.view.StarRatingBar;
import com.xtools.clean.mmmaster.lite.R;

public class RateUsDialog_ViewBinding implements Unbinder {
    public RateUsDialog target;
    @UiThread
    public RateUsDialog_ViewBinding(RateUsDialog rateUsDialog, View view) {
        target = rateUsDialog;

        // Must succeed here, because onCreate calls start on the rating bar right after binding.
        rateUsDialog.ratingBar = Utils.findRequiredViewAsType(view, R.id.rating_bar, "field 'ratingBar'", StarRatingBar.class);
        rateUsDialog.mIvRateUsClose = Utils.findRequiredViewAsType(view, R.id.iv_rate_us_close, "field 'mIvRateUsClose'", ImageView.class);
        rateUsDialog.mTvConfirm = Utils.findRequiredViewAsType(view, R.id.tv_rate_us_confirm, "field 'mTvConfirm'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RateUsDialog rateUsDialog = target;
        if (rateUsDialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
        rateUsDialog.ratingBar = null;
        rateUsDialog.mIvRateUsClose = null;
        rateUsDialog.mTvConfirm = null;
    }
}
