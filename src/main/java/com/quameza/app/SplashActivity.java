/*
 * Provides a splash screen on top of SplashAdActivity: it supplies the ad container, the
 * "splash_ad" key and a 2500 ms delay. On API 23 and later it asks for phone-state and storage
 * permissions before loadAds preloads three interstitials and starts PermissionTask. jumpToMain
 * opens MainActivity, then any feature screen named by the intent_extra_scene extra, shows the
 * main interstitial and finishes. A denial brings up a non-cancelable dialog whose button opens
 * the app's settings page and closes the splash.
 */
package com.quameza.app;

import app.core.AdManager;
import app.core.SplashAdActivity;
import app.core.AdServiceLocator;
import app.core.PermissionTask;
import app.core.StartupTasks;
import app.core.Analytics;
import app.core.ServiceLocator;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.quameza.app.main.MainActivity;
import com.quameza.app.main.anim.CourseAnimActivity;
import com.quameza.app.main.boost.BoostActivity;
import com.quameza.app.main.clean.CleanActivity;
import com.xtools.clean.mmmaster.lite.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SplashActivity extends SplashAdActivity {

    /**
     * Filled by ButterKnife.bind in onCreate from R.id.fl_ad; it is null before that call.
     */
    public FrameLayout mFlAd;

    @Override
    public ViewGroup getAdContainer() {
        return mFlAd;
    }

    @Override
    public void jumpToMain() {
        Intent main = new Intent(this, MainActivity.class);
        startActivity(main);
        // scene starts as an empty string so the switch below never receives a null, which a
        // string switch would reject with an exception.
        String scene = "";
        if (!TextUtils.isEmpty(getIntent().getStringExtra("intent_extra_scene"))) {
            scene = getIntent().getStringExtra("intent_extra_scene");
        }
        if (!TextUtils.isEmpty(scene)) {
            // MainActivity is already started, so a matched scene opens its screen on top of it.
            // For example, "pull_battery" calls CourseAnimActivity.start with 3 and "pull_cool"
            // with 2. Unknown values launch nothing extra.
            switch (scene) {
                case "pull_boost":
                    startActivity(new Intent(this, BoostActivity.class));
                    break;
                case "pull_battery":
                    CourseAnimActivity.start(this, 3);
                    break;
                case "pull_cool":
                    CourseAnimActivity.start(this, 2);
                    break;
                case "pull_clean":
                    startActivity(new Intent(this, CleanActivity.class));
                    break;
            }
        }
        // The interstitial is shown with this activity just before finish() closes it.
        AdServiceLocator.getInstance().getService(AdManager.class).showInterstitial(this, "page_ad_main", "splash");
        finish();
    }

    @Override
    public String getAdKey() {
        return "splash_ad";
    }

    @Override
    public long getSplashDelay() {
        return 2500L;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public final void checkPermissions() {
        // Only permissions not yet granted are collected. If none are missing, ads load at once
        // with no prompt.
        List<String> missing = new ArrayList<>();
        if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            missing.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            missing.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (missing.size() == 0) {
            loadAds();
        } else {
            String[] permissions = new String[missing.size()];
            missing.toArray(permissions);
            // The request code 1024 is checked in onRequestPermissionsResult.
            requestPermissions(permissions, 1024);
        }
    }

    public final void loadAds() {
        // prepareWindow runs before the three placements are loaded, each tagged "splash".
        prepareWindow();
        AdManager adManager = AdServiceLocator.getInstance().getService(AdManager.class);
        adManager.loadInterstitial(this, "page_ad_main", "splash");
        adManager.loadInterstitial(this, "interstitial_exit", "splash");
        adManager.loadInterstitial(this, "interstitial_result", "splash");
        ServiceLocator.getInstance().getService(PermissionTask.class).start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The bind must follow setContentView so that R.id.fl_ad exists in the layout.
        ButterKnife.bind(this);
        Analytics.logEvent("icon", null, null);
        StartupTasks.run();

        Analytics.logEvent("splash", null, null);

        // Runtime permissions are checked only on API 23 and later; older versions go straight to
        // loadAds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermissions();
        } else {
            loadAds();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any other request code, or any denied result, falls through to the dialog. An empty
        // grantResults counts as all granted.
        if (requestCode == 1024 && allGranted(grantResults)) {
            // User allow permissions
            loadAds();
        } else {
            //User forbidden permission
            Dialog dialog = new AlertDialog.Builder(this)
                    .setTitle("提醒")
                    .setMessage("应用缺少必要的权限！\n *电话 \n *存储空间 \n" +
                            "请在设置里点击\"权限\"，打开所需要的权限。")
                    .setPositiveButton("确定", (dialog1, which) -> {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
                        startActivity(intent);
                        finish();
                    }).create();
            // The dialog cannot be dismissed, so its button, which opens settings and finishes, is
            // the only way out.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            // A failure to show the dialog is only printed.
            try {
                dialog.show();
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final boolean allGranted(int[] grantResults) {
        // Returns false at the first PERMISSION_DENIED; an empty array returns true.
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }
}
