/*
 * Presents a rating dialog. Choosing the top star count in the StarRatingBar opens this app's
 * store listing, the confirm button opens an email app for feedback, and the close button only
 * dismisses. onCreate binds the views and starts the rating bar, and dismiss releases it. onStart
 * widens the window to 90% of the screen. Both outgoing intents start from the stored activity and
 * catch failures, so a missing app does not crash the dialog.
 */
package com.quameza.app.main.widget;

import app.core.Analytics;
import app.core.BaseAppCompatDialog;
import app.core.ScreenUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.quameza.app.view.StarRatingBar;
import com.xtools.clean.mmmaster.lite.R;

public class RateUsDialog extends BaseAppCompatDialog {
    public StarRatingBar ratingBar;
    public ImageView mIvRateUsClose;
    public TextView mTvConfirm;
    public Activity activity;

    public RateUsDialog(AppCompatActivity appCompatActivity) {
        super(appCompatActivity, R.style.AppTheme_CustomDialog);
        activity = appCompatActivity;
    }

    public static void showRateUs(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            if (activity instanceof AppCompatActivity) {
                new RateUsDialog((AppCompatActivity) activity).show();
            }
        }
    }

    @Override
    public void dismiss() {
        // The field is null after the first dismiss, so a later dismiss call, such as the delayed
        // rating callback after the close button, skips release.
        if (ratingBar != null) {
            ratingBar.release();
        }
        super.dismiss();
        ratingBar = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rate_us);
        ButterKnife.bind(this);

        ratingBar.start();
        ratingBar.setListener(star -> {
            // The 200 ms delay lets the chosen star show before the dialog closes; ratings below
            // StarRatingBar.STAR_COUNT do nothing here.
            ratingBar.postDelayed(() -> {
                if (star == StarRatingBar.STAR_COUNT) {
                    Analytics.logEvent("rate", "5_star", null);
                    openStoreListing();
                    dismiss();
                }
            },200);
        });

        mIvRateUsClose.setOnClickListener(v -> dismiss());
        mTvConfirm.setOnClickListener(v -> {
            sendFeedbackEmail();
            dismiss();
        });
    }
    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // The transparent background lets the layout's own shape show, and the width is 90% of
            // the screen, so 1080 px becomes 972 px, while the height follows the content.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            params.width = (int) (ScreenUtils.getScreenWidth(window.getContext()) * 0.9f);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }

    public final void openStoreListing() {
        Context context = activity;
        if (context == null) return;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
            // Restricting the intent to the store app's package makes it throw when that app is
            // absent; the catch then tries the web listing, and a second failure is ignored.
            intent.setPackage("com.android.vending");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception exception) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception ignored) {
            }
        }
    }

    public final void sendFeedbackEmail() {
        Context context = activity;
        if (context == null) return;
        try {
            // ACTION_SENDTO with a mailto URI matches only apps that handle email; if none exists
            // the exception is printed and the caller still dismisses the dialog.
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            emailIntent.setData(Uri.parse("mailto:" + "feedback@mail.example"));
            context.startActivity(emailIntent);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
