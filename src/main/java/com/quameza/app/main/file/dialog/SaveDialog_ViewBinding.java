package com.quameza.app.main.file.dialog;

import app.core.ViewFinder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import com.quameza.app.main.base.BaseDialog_ViewBinding;
import com.xtools.clean.mmmaster.lite.R;

/**
 * Binds SaveDialog's own views after the base binding has bound its views.
 */
public class SaveDialog_ViewBinding extends BaseDialog_ViewBinding {
    public SaveDialog target2;

    @UiThread
    public SaveDialog_ViewBinding(SaveDialog target2, View source) {
        super(target2, source);
        this.target2 = target2;

        target2.notificationDrinkProgress = ViewFinder.findViewAsType(source, R.id.notification_drink_progress, "field 'notificationDrinkProgress'", ProgressBar.class);
        // rgp_gender_choose is a LinearLayout in this layout, while VoiceDialog binds the same id
        // as a TextView.
        target2.rgpGenderChoose = ViewFinder.findViewAsType(source, R.id.rgp_gender_choose, "field 'rgpGenderChoose'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SaveDialog target2 = this.target2;
        // A second unbind throws instead of clearing twice.
        if (target2 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target2 = null;

        target2.notificationDrinkProgress = null;
        target2.rgpGenderChoose = null;

        // Own fields are cleared before the base binding releases its fields.
        super.unbind();
    }
}
