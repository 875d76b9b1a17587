/*
 * Tests the app's small screens, each started as the app starts it: the rate-us and guidance
 * dialogs shown over an About screen, the deep-clean guide's timed animation, the clean alert's
 * page types and the web view's URL extra. Delayed actions are run by advancing the main looper's
 * clock with idle.
 */
package com.quameza.app.main.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quameza.app.main.AboutActivity;
import com.quameza.app.main.WebViewActivity;
import com.quameza.app.main.alert.CleanAlertActivity;
import com.quameza.app.main.deepclean.DeepCleanGuideActivity;
import com.quameza.app.view.AutoSwitchLayout;
import com.xtools.clean.mmmaster.lite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The small screens of the frame: rate-us and guidance dialogs, deep-clean guide, clean alert and
 * web view, each started as the app starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class FrameScreensTest {

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static AboutActivity host() {
        return Robolectric.buildActivity(AboutActivity.class).setup().get();
    }

    @Test
    public void rateUsOnlyFiveStarsOpenTheStore() {
        AboutActivity host = host();
        RateUsDialog.showRateUs(host);
        RateUsDialog dialog = (RateUsDialog) ShadowDialog.getLatestDialog();

        // stars[3] is the fourth star; after 200 ms nothing has been started and the dialog stays
        // open.
        dialog.ratingBar.stars[3].performClick();
        idle(200);
        assertNull(shadowOf(host).getNextStartedActivity());
        assertTrue(dialog.isShowing());

        dialog.ratingBar.stars[4].performClick();
        idle(200);
        Intent store = shadowOf(host).getNextStartedActivity();
        assertEquals("market://details?id=" + host.getPackageName(), store.getDataString());
        assertEquals("com.android.vending", store.getPackage());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void rateUsConfirmOpensMail() {
        AboutActivity host = host();
        RateUsDialog.showRateUs(host);
        RateUsDialog dialog = (RateUsDialog) ShadowDialog.getLatestDialog();
        // The confirm button sends a mailto intent and closes the dialog.
        dialog.mTvConfirm.performClick();
        Intent mail = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void guidanceModesOpenTheirSettingsThenTheGuide() {
        // actions is indexed by mode - 1: mode 1 opens accessibility settings, mode 2 the overlay
        // permission.
        String[] actions = {Settings.ACTION_ACCESSIBILITY_SETTINGS, Settings.ACTION_MANAGE_OVERLAY_PERMISSION};
        for (int mode = 1; mode <= 2; mode++) {
            AboutActivity host = host();
            GuidanceDialog.showGuidance(host, mode);
            GuidanceDialog dialog = (GuidanceDialog) ShadowDialog.getLatestDialog();
            // The fourth text line is shown only in mode 2.
            assertEquals(mode == 2 ? View.VISIBLE : View.GONE, dialog.mTvText4.getVisibility());
            dialog.mTvConfirm.performClick();

            ShadowActivity.IntentForResult settings = shadowOf(host).getNextStartedActivityForResult();
            assertEquals(actions[mode - 1], settings.intent.getAction());
            // The request code is 0x110 plus the mode: 0x111 for mode 1, 0x112 for mode 2.
            assertEquals(0x110 + mode, settings.requestCode);
            assertFalse(dialog.isShowing());
            // Takes the settings intent off the plain started-activity queue, so the next read
            // returns what starts after the delay.
            shadowOf(host).getNextStartedActivity();
            // The guide starts 500 ms after the settings screen.
            idle(500);
            assertEquals(DeepCleanGuideActivity.class.getName(),
                    shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void deepCleanGuidePlaysThenFinishes() {
        DeepCleanGuideActivity guide = Robolectric.buildActivity(DeepCleanGuideActivity.class).setup().get();
        assertTrue(guide.mAutoSwitchLayout.isRunning());
        // At 3000 ms the guide is still playing; after 6000 ms in total it has finished and its
        // layout has stopped.
        idle(3000);
        assertFalse(guide.isFinishing());
        // Four plays of 1 s with 0.5 s pauses.
        idle(3000);
        assertTrue(guide.isFinishing());
        assertFalse(guide.mAutoSwitchLayout.isRunning());
    }

    @Test
    public void deepCleanGuideStaysStoppedOnceDestroyed() {
        ActivityController<DeepCleanGuideActivity> guide = Robolectric.buildActivity(DeepCleanGuideActivity.class).setup();
        AutoSwitchLayout layout = guide.get().mAutoSwitchLayout;
        idle(400);
        // The guide is destroyed 400 ms into its first play; 1000 ms later neither the layout nor
        // its circle animator is running again.
        guide.pause().stop().destroy();
        idle(1000);
        assertFalse(layout.isRunning());
        assertFalse(layout.circleAnimator.isRunning());
    }

    @Test
    public void deepCleanGuideClosesOnTap() {
        DeepCleanGuideActivity guide = Robolectric.buildActivity(DeepCleanGuideActivity.class).setup().get();
        guide.mViewClose.performClick();
        assertTrue(guide.isFinishing());
    }

    @Test
    public void cleanAlertShowsItsPageTypeAndButtonCloses() {
        Intent intent = new Intent().putExtra("page_type", 2);
        CleanAlertActivity alert = Robolectric.buildActivity(CleanAlertActivity.class, intent).setup().get();
        ImageView icon = alert.findViewById(R.id.iv_icon);
        // Page type 2 selects the battery icon and the battery title.
        assertEquals(R.drawable.icon_arl_bartery, shadowOf(icon.getDrawable()).getCreatedFromResId());
        TextView title = alert.findViewById(R.id.tv_dialog_title);
        assertEquals(alert.getString(R.string.alert_button_battery), title.getText().toString());

        alert.findViewById(R.id.tv_button_clean).performClick();
        assertTrue(alert.isFinishing());
        // Any other type keeps the layout's title.
        alert = Robolectric.buildActivity(CleanAlertActivity.class, new Intent()).setup().get();
        title = alert.findViewById(R.id.tv_dialog_title);
        assertEquals(alert.getString(R.string.alert_hint_text), title.getText().toString());
    }

    @Test
    public void webViewLoadsTheUrlExtra() {
        String url = "file:///android_asset/terms.html";
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("url", url)).setup().get();
        // The web view loads the exact "url" extra it was started with.
        assertEquals(url, shadowOf(web.mWebView).getLastLoadedUrl());
    }
}
