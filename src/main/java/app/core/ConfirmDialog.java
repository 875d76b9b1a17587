/*
 * Gives BaseDialog the dialog's title text and layout, and passes the caller's OnActionListener on
 * as its listener.
 */
package app.core;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.quameza.app.main.base.BaseDialog;
import com.xtools.clean.mmmaster.lite.R;

/**
 * Asks before the file screens delete the selected files. The listener gets
 * DialogInterface.BUTTON_POSITIVE (-1) for confirm and BUTTON_NEGATIVE for cancel.
 */
public class ConfirmDialog extends BaseDialog {

    public ConfirmDialog(AppCompatActivity activity) {
        super(activity);
    }

    public static ConfirmDialog newInstance(Activity activity) {
        // Gives null instead of a dialog when there is no activity, when it is finishing, or when
        // it is not an AppCompatActivity, which the constructor needs; callers must check for null
        // before showing it.
        if (activity == null || activity.isFinishing() || !(activity instanceof AppCompatActivity)) {
            return null;
        }
        return new ConfirmDialog((AppCompatActivity) activity);
    }

    public void setOnButtonClickListener(OnActionListener listener) {
        setListener(listener);
    }

    @Override
    public String getTitle() {
        return getContext().getString(R.string.confirm_delete_title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_delete_tip;
    }

    /**
     * Nothing is bound here, so the content shows the layout as it is.
     */
    @Override
    public void onContentCreated(View dialogContent) {
    }
}
