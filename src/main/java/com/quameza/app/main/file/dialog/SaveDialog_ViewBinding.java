/*
 * Binds the save dialog's progress bar and layout from source after the base binding runs, and
 * clears them on unbind before the base clears its own.
 */
package com.quameza.app.main.file.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.quameza.app.main.base.BaseDialog_ViewBinding;
import com.xtools.clean.mmmaster.lite.R;

public class SaveDialog_ViewBinding extends BaseDialog_ViewBinding {
    public SaveDialog target;

    @UiThread
    public SaveDialog_ViewBinding(SaveDialog target, View source) {
        super(target, source);
        this.target = target;

        // Fails if the layout lacks a view with this id or the view has another type.
        target.notificationDrinkProgress = Utils.findRequiredViewAsType(source, R.id.notification_drink_progress, "field 'notificationDrinkProgress'", ProgressBar.class);
        target.rgpGenderChoose = Utils.findRequiredViewAsType(source, R.id.rgp_gender_choose, "field 'rgpGenderChoose'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SaveDialog target = this.target;
        if (target == null) {
            // A second unbind is an error; the target reference is dropped before the fields are
            // cleared, so this check catches any repeat.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.notificationDrinkProgress = null;
        target.rgpGenderChoose = null;

        super.unbind();
    }
}
