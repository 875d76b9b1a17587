/*
 * Shows a guidance dialog that leads the user toward granting a system permission, chosen by an
 * integer mode. Mode 1 opens the accessibility settings screen; mode 2 restyles the step list and
 * opens the overlay-permission screen. showGuidance builds and shows the dialog only for a live
 * AppCompatActivity, and onCreate inflates the layout, binds the views and wires the buttons. The
 * settings screens are started from the host activity, so their results arrive in that activity's
 * onActivityResult under request codes defined on DeepBoostActivity.
 */
package com.quameza.app.main.widget;

import app.core.BaseAppCompatDialog;
import app.core.GuidanceHelper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import butterknife.ButterKnife;

import com.quameza.app.main.boost.DeepBoostActivity;
import com.xtools.clean.mmmaster.lite.R;

public class GuidanceDialog extends BaseAppCompatDialog {
    public ImageView mIvClose;
    public TextView mTvConfirm;
    public ImageView mIvItemOne;
    public TextView mTvText1;
    public ImageView mIvItemTwo;
    public TextView mTvText2;
    public ImageView mIvItemThree;
    public TextView mTvText3;
    public TextView mTvText4;
    public Activity activity;
    /**
     * Only 1 and 2 are acted on; any other value keeps the default layout, and the confirm button
     * then only reports confirmation and dismisses.
     */
    public int mode;

    public GuidanceDialog(AppCompatActivity appCompatActivity, int mode) {
        super(appCompatActivity);
        activity = appCompatActivity;
        this.mode = mode;
    }

    public static void showGuidance(Activity activity, int mode) {
        // Nothing is shown for a null or finishing activity, nor for one that is not an
        // AppCompatActivity, which the constructor requires.
        if (activity != null && !activity.isFinishing()) {
            if (activity instanceof AppCompatActivity) {
                new GuidanceDialog((AppCompatActivity) activity, mode).show();
            }
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_guidance);
        // Must follow setContentView, because binding looks up the views in the dialog's content
        // and the mode 2 code below reads the bound fields.
        ButterKnife.bind(this);

        setCancelable(true);

        // Mode 2 recolors the first and third step texts, hides the second, shows the fourth and
        // swaps all three item images.
        if (mode == 2){
            mTvText1.setTextColor(ResourcesCompat.getColor(activity.getResources(), R.color.more_function_text, null));
            mTvText2.setVisibility(View.GONE);

            mTvText3.setTextColor(ResourcesCompat.getColor(activity.getResources(), R.color.blueMain, null));
            mTvText4.setVisibility(View.VISIBLE);

            mIvItemOne.setImageResource(R.drawable.icon_dui);
            mIvItemTwo.setImageResource(R.drawable.xuxianhui);
            mIvItemThree.setImageResource(R.drawable.icon_2lan);
        }

        mIvClose.setOnClickListener(v -> dismiss());
        mTvConfirm.setOnClickListener(v -> {
            if (mode == 1){
                Intent intent = new Intent("android.settings.ACCESSIBILITY_SETTINGS");
                activity.startActivityForResult(intent, DeepBoostActivity.REQUEST_ACCESSIBILITY);
            }else if (mode == 2){
                requestOverlayPermission(activity);
            }
            // Runs for every mode, after any settings screen has been requested and before the
            // dialog closes.
            GuidanceHelper.onGuidanceConfirmed(activity);
            dismiss();
        });
    }

    public final void requestOverlayPermission(Activity activity) {
        // From API 26 the intent carries no package URI, while on API 23 to 25 the package: URI
        // opens this app's own entry; below API 23 nothing is started, since overlay permission
        // there is not a runtime grant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            activity.startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION"), DeepBoostActivity.REQUEST_OVERLAY);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            activity.startActivityForResult(intent, DeepBoostActivity.REQUEST_OVERLAY);
        }
    }
}
