/*
 * Hosts the notification list fragment in the fl_container view of activity_notification_list and
 * sets the status bar to the main blue color.
 */
package com.quameza.app.main.notificatoin;

import app.core.BaseActivity;
import app.core.NotificationListFragment;

import androidx.fragment.app.FragmentManager;

import com.xtools.clean.mmmaster.lite.R;

/**
 * Notification list activity.
 */
public class NotificationListActivity extends BaseActivity {
    @Override
    public void setupContent() {
        setStatusBarColor(R.color.blueMain);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The tag check skips adding a second fragment when the fragment manager already holds one
        // under "fragment_notification", for example after the activity is recreated. The add
        // commits at once, even after state is saved.
        if (fragmentManager.findFragmentByTag("fragment_notification") == null) {
            NotificationListFragment fragment = new NotificationListFragment();
            fragmentManager.beginTransaction().add(R.id.fl_container, fragment, "fragment_notification").commitNowAllowingStateLoss();
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_notification_list;
    }
}
