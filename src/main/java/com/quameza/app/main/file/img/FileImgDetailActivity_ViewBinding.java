/*
 * Looks up the close button, tab strip and pager in source by id and stores them on the activity.
 * unbind nulls them once and throws on a second call.
 */
package com.quameza.app.main.file.img;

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
 * Assigns the activity's view fields from source. The activity reads them in setupContent, so
 * binding must come first.
 */
public class FileImgDetailActivity_ViewBinding implements Unbinder {
    public FileImgDetailActivity target;

    @UiThread
    public FileImgDetailActivity_ViewBinding(FileImgDetailActivity target, View source) {
        this.target = target;

        // Each lookup fails if the id is absent or the view has a different type, so a layout
        // without these three views cannot be bound.
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FileImgDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping target before the fields are cleared makes any later unbind hit the check
        // above.
        this.target = null;

        target.ivClose = null;
        target.magicIndicator = null;
        target.viewPager = null;
    }
}
