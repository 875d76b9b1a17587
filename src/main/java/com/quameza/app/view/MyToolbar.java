package com.quameza.app.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.xtools.clean.mmmaster.lite.R;

/**
 * Title bar of the feature screens: a close icon, a title and a text on the right. The close icon
 * runs the listener set with setOnClickCloseListener, or else finishes the screen it sits in.
 */
public class MyToolbar extends RelativeLayout {
    public ImageView ivClose;
    public TextView tvTitle;
    public TextView tvRight;
    public View.OnClickListener closeListener;

    public MyToolbar(@NonNull Context context) {
        this(context, null);
    }

    public MyToolbar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_my_toolbar, this, true);
        ButterKnife.bind(this, this);
    }

    public void onViewClicked() {
        if (closeListener != null) {
            closeListener.onClick(ivClose);
        } else if (getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
        }
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setOnClickCloseListener(View.OnClickListener listener) {
        closeListener = listener;
    }
}
