/*
 * Wraps a subclass's content layout in a shared titled frame with action buttons: onCreate binds
 * the frame, shows or hides the title and passes the inflated content to onContentCreated. Clicks
 * dismiss the dialog and report BUTTON_NEGATIVE or BUTTON_POSITIVE to the listener when one is
 * set, with confirm gated by canConfirm. onStart widens the window to 83% of the screen width.
 */
package com.quameza.app.main.base;

import app.core.BaseAppCompatDialog;
import app.core.ScreenUtils;
import app.core.StringUtils;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.xtools.clean.mmmaster.lite.R;

/**
 * Same structure as BaseDialog, but it uses the dialog_base2 layout. It has no setListener, so
 * listener is assigned directly.
 * A notice: that layout hides the cancel button, so only the confirm button shows.
 */
public abstract class BaseNoticeDialog extends BaseAppCompatDialog {

    public OnActionListener listener;

    public BaseNoticeDialog(AppCompatActivity context) {
        // Without an explicit theme, the AppTheme_CustomDialog style is used.
        this(context, R.style.AppTheme_CustomDialog);
    }

    public BaseNoticeDialog(AppCompatActivity context, int themeResId) {
        super(context, themeResId);
    }

    public static OnActionListener getListener(BaseNoticeDialog dialog) {
        return dialog.listener;
    }

    /**
     * 获取标题
     */
    public abstract String getTitle();

    /**
     * 获取内容布局id
     */
    public abstract int getLayoutId();

    /**
     * 内容创建完毕
     */
    public abstract void onContentCreated(View dialogContent);


    /**
     * Returning false from an override keeps the dialog open and suppresses the positive callback.
     */
    public boolean canConfirm() {
        return true;
    }

    /**
     * This works only after onCreate, because the confirm button field is assigned by the binding
     * there.
     */
    public void setConfirmText(String text) {
        this.btnDialogActionConfirm.setText(text);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_base2);
        FrameLayout contentLayout = findViewById(R.id.fly_dialog_content);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflating without attaching gives the content the FrameLayout's layout params, and
        // addView then attaches it once.
        View content = inflater.inflate(getLayoutId(), contentLayout, false);
        contentLayout.addView(content);

        ButterKnife.bind(this);


        String title = getTitle();
        if (StringUtils.isEmpty(title)) {
            tvDialogTitle.setVisibility(View.GONE);
        } else {
            tvDialogTitle.setText(title);
        }

        onContentCreated(content);

        // Listeners go on both ids, so a cancel button present in the layout still dismisses the
        // dialog and reports BUTTON_NEGATIVE.
        findViewById(R.id.btn_dialog_action_cancel).setOnClickListener(new ButtonClickListener());
        findViewById(R.id.btn_dialog_action_confirm).setOnClickListener(new ButtonClickListener());
    }

    public TextView tvDialogTitle;
    public Button btnDialogActionCancel;
    public Button btnDialogActionConfirm;


    public interface OnActionListener {
        void onAction(int action);
    }

    public class ButtonClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_dialog_action_cancel:
                    dismiss();
                    if (listener != null) {
                        listener.onAction(DialogInterface.BUTTON_NEGATIVE);
                    }
                    break;
                case R.id.btn_dialog_action_confirm:
                    // While canConfirm is false the click is dropped: the dialog stays open and no
                    // action is reported.
                    if (canConfirm()) {
                        dismiss();
                        if (listener != null) {
                            listener.onAction(DialogInterface.BUTTON_POSITIVE);
                        }
                    }
                    break;
            }
        }
    }


    @Override
    public void onStart() {
        super.onStart();

        Window window = getWindow();
        if (window == null) {
            return;
        }

        WindowManager.LayoutParams params = window.getAttributes();
        // For a screen 720 pixels wide this gives 720 × 0.83 = 597.6, which truncates to 597
        // pixels.
        params.width = (int) (ScreenUtils.getScreenWidth(window.getContext()) * 0.83f);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }


}
