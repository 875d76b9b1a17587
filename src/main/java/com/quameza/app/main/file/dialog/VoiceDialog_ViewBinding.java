package com.quameza.app.main.file.dialog;

import app.core.ViewFinder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.quameza.app.main.base.BaseNoticeDialog_ViewBinding;
import com.xtools.clean.mmmaster.lite.R;

/**
 * Binds VoiceDialog's message view after the base dialog's views are bound.
 */
public class VoiceDialog_ViewBinding extends BaseNoticeDialog_ViewBinding {
    public VoiceDialog target3;

    @UiThread
    public VoiceDialog_ViewBinding(VoiceDialog target3, View source) {
        super(target3, source);
        this.target3 = target3;

        target3.rgpGenderChoose = ViewFinder.findViewAsType(source, R.id.rgp_gender_choose, "field 'rgpGenderChoose'", TextView.class);
    }

    @Override
    public void unbind() {
        VoiceDialog target3 = this.target3;
        // Calling unbind twice throws.
        if (target3 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target3 = null;

        // After this the dialog's rgpGenderChoose is null.
        target3.rgpGenderChoose = null;

        super.unbind();
    }
}
