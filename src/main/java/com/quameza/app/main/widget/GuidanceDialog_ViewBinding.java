/*
 * Connects GuidanceDialog's public view fields to views in its inflated layout and later clears
 * them. The constructor, reached through ButterKnife.bind, looks up each of the nine views by id
 * and casts it to the field's type. unbind drops every reference so the dialog no longer holds its
 * views. Each instance can be unbound only once.
 */
package com.quameza.app.main.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xtools.clean.mmmaster.lite.R;

public class GuidanceDialog_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses the null to detect a second call.
     */
    public GuidanceDialog target;
    @UiThread
    public GuidanceDialog_ViewBinding(GuidanceDialog guidanceDialog, View view) {
        target = guidanceDialog;

        // Each lookup throws IllegalStateException, naming the field in its description string, if
        // the id is missing from the view tree or the view has another type, so a layout that
        // drops one of these ids fails at bind time instead of later with a null.
        guidanceDialog.mIvClose = Utils.findRequiredViewAsType(view, R.id.iv_guidance_close, "field 'mIvClose'", ImageView.class);
        guidanceDialog.mTvConfirm = Utils.findRequiredViewAsType(view, R.id.tv_guidance_confirm, "field 'mTvConfirm'", TextView.class);
        guidanceDialog.mIvItemOne = Utils.findRequiredViewAsType(view, R.id.iv_item_one, "field 'mIvItemOne'", ImageView.class);
        guidanceDialog.mTvText1 = Utils.findRequiredViewAsType(view, R.id.tv_guidance_text1, "field 'mTvText1'", TextView.class);
        guidanceDialog.mIvItemTwo = Utils.findRequiredViewAsType(view, R.id.iv_item_two, "field 'mIvItemTwo'", ImageView.class);
        guidanceDialog.mTvText2 = Utils.findRequiredViewAsType(view, R.id.tv_guidance_text2, "field 'mTvText2'", TextView.class);
        guidanceDialog.mIvItemThree = Utils.findRequiredViewAsType(view, R.id.iv_item_three, "field 'mIvItemThree'", ImageView.class);
        guidanceDialog.mTvText3 = Utils.findRequiredViewAsType(view, R.id.tv_guidance_text3, "field 'mTvText3'", TextView.class);
        guidanceDialog.mTvText4 = Utils.findRequiredViewAsType(view, R.id.tv_guidance_text4, "field 'mTvText4'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        GuidanceDialog guidanceDialog = target;
        if (guidanceDialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so a repeated call hits the exception above instead of nulling
        // again.
        target = null;
        guidanceDialog.mIvClose = null;
        guidanceDialog.mTvConfirm = null;
        guidanceDialog.mIvItemOne = null;
        guidanceDialog.mTvText1 = null;
        guidanceDialog.mIvItemTwo = null;
        guidanceDialog.mTvText2 = null;
        guidanceDialog.mIvItemThree = null;
        guidanceDialog.mTvText3 = null;
        guidanceDialog.mTvText4 = null;
    }
}
