/*
 * Looks up each CardViewHolder view by resource id from the row's root view, casts it to its field
 * type and stores it in the holder. unbind later clears those same fields. The holder is kept in
 * target between the two calls, and a null target marks the bindings as already cleared.
 */
package com.quameza.app.main.result;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xtools.clean.mmmaster.lite.R;

public class CardViewHolder_ViewBinding implements Unbinder {
    public CardViewHolder target;

    @UiThread
    public CardViewHolder_ViewBinding(CardViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at bind time if the id is absent or the view has another
        // type. The quoted field name appears in that error message.
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.flIconContainer = Utils.findRequiredViewAsType(source, R.id.fl_icon_container, "field 'flIconContainer'", FrameLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvExecute = Utils.findRequiredViewAsType(source, R.id.tv_execute, "field 'tvExecute'", TextView.class);
        target.mCardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'mCardView'", CardView.class);
        target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.item_bg, "field 'mConstraintLayout'", ConstraintLayout.class);
        target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.item_ad_view, "field 'mFrameLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CardViewHolder target = this.target;
        // A second unbind throws instead of silently nulling fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the guard above trips on any later call.
        this.target = null;

        target.ivIcon = null;
        target.flIconContainer = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.tvExecute = null;
        target.mCardView = null;
        target.mConstraintLayout = null;
        target.mFrameLayout = null;
    }
}
