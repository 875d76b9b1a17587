/*
 * Shows a notice dialog whose text view gets a fixed message and whose confirm button gets a fixed
 * label once its content is created. The factory returns null when the activity is missing,
 * finishing or not an AppCompat one.
 */
package com.quameza.app.main.file.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.quameza.app.main.base.BaseNoticeDialog;
import com.xtools.clean.mmmaster.lite.R;

public class VoiceDialog extends BaseNoticeDialog {

    /**
     * Bound from the same id that the save dialog binds as a layout; here it is a text view.
     */
    public TextView rgpGenderChoose;

    public VoiceDialog(AppCompatActivity activity) {
        super(activity);
    }

    public static VoiceDialog newInstance(Activity activity) {
        if (activity == null || activity.isFinishing() || !(activity instanceof AppCompatActivity)) {
            return null;
        }
        return new VoiceDialog((AppCompatActivity) activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_delete_tip;
    }

    @Override
    public String getTitle() {
        return "提示";
    }

    @Override
    public void onContentCreated(View contentViewRoot) {
        setConfirmText("好的");
        rgpGenderChoose.setText("由于微信对聊天音频进行加密，暂不支持播放");
    }
}
