/*
 * Shows a dialog-style activity whose icon and title are picked from an integer page type passed
 * in the launching intent, with one button that closes it. The page type is read in onCreate
 * before initViews runs, so the switch sees the extra's value. Back press and the button both go
 * through finish, which swaps in a fade transition.
 */
package com.quameza.app.main.alert;

import app.core.SceneLauncher;
import app.core.ScreenUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.xtools.clean.mmmaster.lite.R;

/**
 * Clean dialog
 *
 */

public class CleanAlertActivity extends AppCompatActivity {

    /**
     * Set from the "page_type" extra and stays 0 when the intent is missing or lacks the extra. A
     * value matching none of the four SceneLauncher page constants leaves the layout's own icon
     * and title.
     */
    public int pageType = 0;

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the fade animations replace the default closing transition.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clean_alert);
        // Touching outside the window does not dismiss it; only the button or back closes the
        // dialog.
        setFinishOnTouchOutside(false);
        Intent intent = getIntent();
        if (intent != null) {
            pageType = intent.getIntExtra("page_type", 0);
        }
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = ScreenUtils.getScreenWidth(this);
    }

    public final void initViews() {

        ImageView iconIv = findViewById(R.id.iv_icon);
        TextView titleTv = findViewById(R.id.tv_dialog_title);
        findViewById(R.id.tv_button_clean).setOnClickListener(v -> finish());

        switch (pageType) {
            case SceneLauncher.PAGE_BOOST:
                iconIv.setImageResource(R.drawable.icon_arl_boost);
                titleTv.setText(R.string.alert_button_boost);
                break;
            case SceneLauncher.PAGE_BATTERY:
                iconIv.setImageResource(R.drawable.icon_arl_bartery);
                titleTv.setText(R.string.alert_button_battery);
                break;
            case SceneLauncher.PAGE_COOL:
                iconIv.setImageResource(R.drawable.icon_arl_cool);
                titleTv.setText(R.string.alert_button_cool);
                break;
            case SceneLauncher.PAGE_CLEAN:
                iconIv.setImageResource(R.drawable.icon_arl_clean);
                titleTv.setText(R.string.alert_button_clean);
                break;
            default:
                break;
        }
    }
}
