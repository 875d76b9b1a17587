/*
 * Binds the notice dialog's text view after the base binding, and nulls it on unbind before the
 * base clears its own. A second unbind throws because target is already null.
 */
package com.quameza.app.main.file.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.quameza.app.main.base.BaseNoticeDialog_ViewBinding;
import com.xtools.clean.mmmaster.lite.R;

public class VoiceDialog_ViewBinding extends BaseNoticeDialog_ViewBinding {
    public VoiceDialog target;

    @UiThread
    public VoiceDialog_ViewBinding(VoiceDialog target, View source) {
        super(target, source);
        this.target = target;

        // Throws if the layout has no view with this id or the view is not a text view.
        target.rgpGenderChoose = Utils.findRequiredViewAsType(source, R.id.rgp_gender_choose, "field 'rgpGenderChoose'", TextView.class);
    }

    @Override
    public void unbind() {
        VoiceDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rgpGenderChoose = null;

        super.unbind();
    }
}
