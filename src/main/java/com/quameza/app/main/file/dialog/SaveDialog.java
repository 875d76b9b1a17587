/*
 * Shows a progress dialog with both buttons hidden while files are saved, and closes it once the
 * expected number of saves has been reported. The dialog registers tickListener with the file
 * manager when its content is created and removes it in onStop. Each reported save increments
 * tickCount and schedules a timer callback. That callback turns tickCount into a percentage on the
 * bar and dismisses the dialog at 100.
 */
package com.quameza.app.main.file.dialog;

import app.core.DelayCallback;
import app.core.EventBus;
import app.core.FileManager;
import app.core.MainThreadTimer;
import app.core.SelectionCallback;
import app.core.ServiceLocator;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.quameza.app.main.base.BaseDialog;
import com.xtools.clean.mmmaster.lite.R;

public class SaveDialog extends BaseDialog {

    /**
     * Saves reported since the listener was registered; it is read only when a scheduled callback
     * runs.
     */
    public int tickCount = 0;
    /**
     * Expected number of saves and the divisor of the percentage, so callers must pass a value
     * above zero.
     */
    public int total;

    public ProgressBar notificationDrinkProgress;

    public LinearLayout rgpGenderChoose;

    public FileManager fileManager;

    public SaveDialog(AppCompatActivity activity, int total) {
        super(activity);
        this.total = total;
        // The timer callback reads the owner activity to check that it has not been destroyed.
        setOwnerActivity(activity);
    }

    public static SaveDialog newInstance(Activity activity, int total) {
        // Returns null for a missing, finishing or non-AppCompat activity, so callers must check
        // the result.
        if (activity == null || activity.isFinishing() || !(activity instanceof AppCompatActivity)) {
            return null;
        }
        return new SaveDialog((AppCompatActivity) activity, total);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_save;
    }

    @Override
    public String getTitle() {
        return "保存到手机";
    }

    @Override
    public void onContentCreated(View contentViewRoot) {
        // With both buttons hidden, the dialog closes on its own once the count reaches total.
        hideCancelButton();
        hideConfirmButton();
        fileManager = ServiceLocator.getInstance().get(FileManager.class);
        fileManager.addListener(tickListener);

    }

    /**
     * The count is read when each delayed callback runs, not when it was scheduled, so callbacks
     * from saves that land close together can all see the latest count.
     */
    public SelectionCallback tickListener = new SelectionCallback() {
        @Override
        public void onFileSaved() {
            super.onFileSaved();
            tickCount ++ ;
            EventBus.getInstance().get(MainThreadTimer.class).schedule(2000, 0, new DelayCallback() {
                @Override
                public void onEvent(long leftTime) {
                    // This is an integer percentage, truncated before Math.round sees it: 1 of 3
                    // gives 33, and 3 of 4 gives 75. Dismissal happens only when it is exactly
                    // 100, that is when tickCount equals total, and while its screen still lives
                    // (a turned screen took the dialog's window with it).
                    int percent = Math.round(tickCount * 100 / total);
                    notificationDrinkProgress.setProgress(percent);
                    if (percent == 100 && !getOwnerActivity().isDestroyed()) {
                        dismiss();
                    }
                }
            });
        }
    };

    @Override
    public void onStop() {
        // fileManager is null if the content was never created, so there is nothing to remove.
        if (fileManager != null) {
            fileManager.removeListener(tickListener);
        }
        super.onStop();
    }
}
