/*
 * Dialog that shows one app's icon, name, size, version, package name and date, with an OK view
 * that notifies an optional listener and closes the dialog. The view fields are filled by the
 * ButterKnife binding in onCreate, and showAppInfo calls show before writing into them, so the
 * views exist before any text is set.
 */
package com.quameza.app.main.appmanager;

import app.core.BaseAppCompatDialog;
import app.core.ContextUtils;
import app.core.ScreenUtils;
import app.core.StringUtils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.xtools.clean.mmmaster.lite.R;

public class AppDetailDialog extends BaseAppCompatDialog {
    public Context context;

    public AppDetailDialog(Context context) {
        // The cast throws ClassCastException unless the caller passes an AppCompatActivity.
        super((AppCompatActivity) context);
        this.context = context;
    }


    public ImageView mIvIcon;
    public TextView mTvSize;
    public TextView mTvVersion;
    public TextView mTvPackageName;
    public TextView mTvDate;
    public TextView mTvName;
    public TextView mTvOk;

    public void showAppInfo(Drawable drawable, String name, String size, String pkgName, String verName, String date) {
        // Nothing is shown or filled when ContextUtils reports the context unavailable.
        if (ContextUtils.isUnavailable(context)) {
            return;
        }
        // Dialog.show runs onCreate on the first call, which binds the views; setting text before
        // this would hit null fields.
        super.show();
        mIvIcon.setImageDrawable(drawable);
        mTvName.setText(StringUtils.safeText(name));
        mTvSize.setText(StringUtils.safeText(size));
        mTvVersion.setText(StringUtils.safeText(verName));
        mTvPackageName.setText(StringUtils.safeText(pkgName));
        mTvDate.setText(StringUtils.safeText(date));

        // The width is applied after show, when the window exists, and stretches the dialog to the
        // full screen width.
        if (getWindow() != null) {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.width = ScreenUtils.getScreenWidth(context);//设置宽度
            getWindow().setAttributes(layoutParams);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.app_detail_dialog);
        ButterKnife.bind(this);
    }

    /**
     * Only the tv_ok id is handled: the listener runs first, then the dialog is dismissed whether
     * or not a listener is set.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_ok) {
            if (okListener != null) {
                okListener.onOk();
            }
            dismiss();
        }
    }

    public OnOkListener okListener;

    public interface OnOkListener {
        void onOk();
    }
}
