/*
 * Binds the three dialog views by id once, at construction, and clears them in unbind. The source
 * view must contain the dialog_base2 views, because findRequiredViewAsType fails when an id is
 * missing or names a view of another type.
 */
package com.quameza.app.main.base;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xtools.clean.mmmaster.lite.R;

/**
 * Fills BaseNoticeDialog's title and button fields from the dialog_base2 views. unbind clears them.
 */
public class BaseNoticeDialog_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which is how a repeated unbind is detected.
     */
    public BaseNoticeDialog target;

    @UiThread
    public BaseNoticeDialog_ViewBinding(BaseNoticeDialog target, View source) {
        this.target = target;

        target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", TextView.class);
        target.btnDialogActionCancel = Utils.findRequiredViewAsType(source, R.id.btn_dialog_action_cancel, "field 'btnDialogActionCancel'", Button.class);
        target.btnDialogActionConfirm = Utils.findRequiredViewAsType(source, R.id.btn_dialog_action_confirm, "field 'btnDialogActionConfirm'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseNoticeDialog target = this.target;
        // unbind may run only once. A second call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind the dialog's fields are null, so anything that then uses them, such as
        // setConfirmText, throws NullPointerException.
        target.tvDialogTitle = null;
        target.btnDialogActionCancel = null;
        target.btnDialogActionConfirm = null;
    }
}
