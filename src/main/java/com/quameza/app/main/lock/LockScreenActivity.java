/*
 * Shows a full-screen lock screen with the current time and date drawn over the device wallpaper.
 * setupContent applies immersive status-bar styling, hands the activity to a ScreenLockHelper,
 * sets the background, draws the time once, wires the notification icon and registers with the
 * shared TimePowerReceiver. From then on each onTimeTick redraws the labels, and onDestroy
 * unregisters. setupContent reads the view fields directly, so they must already be bound when it
 * runs.
 */
package com.quameza.app.main.lock;

import app.core.BaseActivity;
import app.core.ScreenLockHelper;
import app.core.StatusBarHelper;

import android.app.WallpaperManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.format.DateUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quameza.app.main.notificatoin.NotificationListActivity;
import com.quameza.app.main.receiver.TimePowerReceiver;
import com.xtools.clean.mmmaster.lite.R;

public class LockScreenActivity extends BaseActivity implements ScreenLockHelper.Callback, TimePowerReceiver.Listener {

    /**
     * Public so LockScreenActivity_ViewBinding can assign them; unbind sets them back to null.
     */
    public TextView tvTime;
    public TextView tvDate;
    public FrameLayout flAdContainer;
    public ImageView ivNotification;
    public ConstraintLayout root;

    /**
     * Kept in a field so onDestroy unregisters from the same instance this activity registered
     * with.
     */
    public TimePowerReceiver timeReceiver;

    @Override
    public int getLayoutId() {
        return R.layout.activity_lock_screen;
    }

    @Override
    public void setupContent() {
        StatusBarHelper.applyImmersive(this);

        // The helper lives only in this local; it is attached to this activity and given this
        // activity as its Callback, whose onFinish has an empty body here.
        ScreenLockHelper screenLockHelper = new ScreenLockHelper(this);
        screenLockHelper.attach(this);
        screenLockHelper.setCallback(this);

        loadWallpaperBackground();
        // Draws the time now instead of waiting for the first onTimeTick.
        refreshDateTime();

        ivNotification.setOnClickListener(v -> {
            openActivity(NotificationListActivity.class);
        });

        timeReceiver = TimePowerReceiver.getInstance();
        // This activity is passed in both positions; the registration pairs with the unregister in
        // onDestroy.
        timeReceiver.register(this, this);
    }

    /**
     * A null drawable leaves the layout's own background in place, while any exception thrown
     * while reading the wallpaper falls back to solid black.
     */
    public final void loadWallpaperBackground() {
        try {
            Drawable wallpaper = WallpaperManager.getInstance(this).getDrawable();
            if (wallpaper != null) {
                root.setBackground(wallpaper);
            }
        } catch (Exception e) {
            e.printStackTrace();
            root.setBackground(new ColorDrawable(Color.BLACK));
        }
    }

    public final void refreshDateTime() {
        // The clock is read once, so the time label and the date label show the same instant.
        long now = System.currentTimeMillis();
        String time = DateUtils.formatDateTime(this, now,
                DateUtils.FORMAT_SHOW_TIME);
        tvTime.setText(time);

        String weekday = DateUtils.formatDateTime(this, now,
                DateUtils.FORMAT_SHOW_WEEKDAY);
        String date = DateUtils.formatDateTime(this, now,
                DateUtils.FORMAT_SHOW_DATE);
        // Weekday and date are joined by a bare comma, so weekday W and date D show as "W,D" with
        // no space between them.
        tvDate.setText(String.format("%s,%s", weekday, date));
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onDestroy() {
        // Unregistering before super stops tick callbacks into a destroyed activity; this relies
        // on setupContent having set timeReceiver.
        timeReceiver.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onTimeTick() {
        // Each tick reported by the receiver recomputes both labels from the current clock.
        refreshDateTime();
    }

    @Override
    public void onPowerChanged(boolean isCharging, int level) {

    }
}
