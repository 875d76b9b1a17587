/*
 * Abstract dialog frame: a shared layout with a title, a content area and cancel and confirm
 * buttons, into which each subclass inflates its own layout. onCreate inflates the subclass
 * layout, binds the frame's views, sets or hides the title, and then hands the content view to
 * onContentCreated. Button clicks dismiss the dialog and report BUTTON_NEGATIVE or BUTTON_POSITIVE
 * to an optional listener, and confirm does nothing while canConfirm returns false. onStart sizes
 * the window to 83% of the screen width with its height wrapping the content.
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

public abstract class BaseDialog extends BaseAppCompatDialog {

    public OnActionListener listener;

    public BaseDialog(AppCompatActivity context) {
        // Without an explicit theme, the AppTheme_CustomDialog style is used.
        this(context, R.style.AppTheme_CustomDialog);
    }

    public BaseDialog(AppCompatActivity context, int themeResId) {
        super(context, themeResId);
    }

    public static OnActionListener getListener(BaseDialog dialog) {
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
     * Subclasses override this to veto confirming; returning false keeps the dialog open and the
     * listener uncalled.
     */
    public boolean canConfirm() {
        return true;
    }

    /**
     * These button setters need onCreate to have run, since the binding there assigns the button
     * fields.
     */
    public void setConfirmText(String text) {
        this.btnDialogActionConfirm.setText(text);
    }

    public void setCancelText(String text) {
        this.btnDialogActionCancel.setText(text);
    }

    public void hideConfirmButton() {
        this.btnDialogActionConfirm.setVisibility(View.GONE);
    }

    public void hideCancelButton() {
        this.btnDialogActionCancel.setVisibility(View.GONE);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_base);
        FrameLayout contentLayout = findViewById(R.id.fly_dialog_content);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The content is inflated against the container without attaching, so it takes the
        // FrameLayout's layout params, and is then added exactly once.
        View content = inflater.inflate(getLayoutId(), contentLayout, false);
        contentLayout.addView(content);

        // Binding runs after setContentView, so the frame's title and button views can be found.
        ButterKnife.bind(this);


        String title = getTitle();
        // A null or empty title hides the title view instead of showing blank text.
        if (StringUtils.isEmpty(title)) {
            tvDialogTitle.setVisibility(View.GONE);
        } else {
            tvDialogTitle.setText(title);
        }

        // This runs after binding and title setup, so subclasses receive a fully built frame.
        onContentCreated(content);

        findViewById(R.id.btn_dialog_action_cancel).setOnClickListener(new ButtonClickListener());
        findViewById(R.id.btn_dialog_action_confirm).setOnClickListener(new ButtonClickListener());
    }

    public TextView tvDialogTitle;
    public Button btnDialogActionCancel;
    public Button btnDialogActionConfirm;

    public void setListener(OnActionListener listener) {
        this.listener = listener;
    }

    public interface OnActionListener {
        void onAction(int action);
    }

    public class ButtonClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_dialog_action_cancel:
                    // Cancel dismisses first, so the listener runs after the dialog has been asked
                    // to close.
                    dismiss();
                    if (listener != null) {
                        listener.onAction(DialogInterface.BUTTON_NEGATIVE);
                    }
                    break;
                case R.id.btn_dialog_action_confirm:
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
        // Without a window the default size is kept.
        if (window == null) {
            return;
        }

        WindowManager.LayoutParams params = window.getAttributes();
        // For example, a 1080-pixel-wide screen gives 1080 × 0.83 = 896.4, which truncates to 896
        // pixels.
        params.width = (int) (ScreenUtils.getScreenWidth(window.getContext()) * 0.83f);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }


}
