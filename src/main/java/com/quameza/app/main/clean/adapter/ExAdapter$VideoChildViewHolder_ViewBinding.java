/*
 * Wires the six view fields of an ExAdapter.VideoChildViewHolder to views in its inflated row, and
 * clears them again on unbind. ButterKnife.bind in the holder's constructor finds this class by
 * the holder's binary class name plus _ViewBinding, so this constructor runs once for each holder.
 * Unbind can run only once.
 */
package com.quameza.app.main.clean.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xtools.clean.mmmaster.lite.R;

public class ExAdapter$VideoChildViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields were filled. It is null after unbind, which is how a second unbind is
     * detected.
     */
    public ExAdapter.VideoChildViewHolder holder;

    @UiThread
    public ExAdapter$VideoChildViewHolder_ViewBinding(ExAdapter.VideoChildViewHolder holder, View source) {
        this.holder = holder;
        // Each lookup throws if the id is missing from the row or the view has another type, and
        // the message names the field.
        holder.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        holder.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
        holder.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
        holder.ivJiantou = Utils.findRequiredViewAsType(source, R.id.iv_jiantou, "field 'ivJiantou'", ImageView.class);
        holder.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExAdapter.VideoChildViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.ivIcon = null;
        holder.tvTitle = null;
        holder.tvSubTitle = null;
        holder.tvSize = null;
        holder.ivJiantou = null;
        holder.rlRoot = null;
    }
}
