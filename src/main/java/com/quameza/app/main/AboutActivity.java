/*
 * Shows the about screen with the app name from resources and the version from PackageUtils, and
 * tints the status bar with the main color. Tapping the about-us text opens a mail composer
 * through ACTION_SENDTO. The view fields are assigned by AboutActivity_ViewBinding.
 */
package com.quameza.app.main;

import app.core.BaseActivity;
import app.core.PackageUtils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.xtools.clean.mmmaster.lite.R;

/**
 * 给我们提建议
 */
public class AboutActivity extends BaseActivity {

    public ImageView mIvAppLogo;
    public TextView mTvAppName;
    public TextView mTvAppVersion;
    public TextView mTvAboutUs;

    /**
     * Entry point that MainActivity uses for its contact-us drawer item.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void setupContent() {
        getWindow().setStatusBarColor(ResourcesCompat.getColor(getResources(), R.color.colorMain, null));

        String versionName = PackageUtils.getVersionName(this);

        mTvAppName.setText(getString(R.string.app_name));
        // A versionName of 1.2.3 is shown as v1.2.3, and a null name would be shown as vnull.
        mTvAppVersion.setText(String.format("v%s", versionName));

        mTvAboutUs.setOnClickListener(v -> {
            sendFeedbackEmail();
        });

    }

    public final void sendFeedbackEmail() {
        try {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            // A mailto URI with ACTION_SENDTO limits the choice to mail apps. If no app handles
            // it, startActivity throws, the exception is only printed, and the screen stays as it
            // was.
            intent.setData(Uri.parse("mailto:feedback@support.example"));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
