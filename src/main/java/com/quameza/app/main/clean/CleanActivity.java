/*
 * Runs the junk-clean screen. setupContent takes the shared JunkScanner from ServiceLocator,
 * registers scanListener and builds a CleanAdapter whose group and child taps toggle selection. It
 * then either hands off to CourseAnimActivity while feature 0 is cooling down, or starts a forced
 * scan unless a storage permission request is pending. During the scan, listener callbacks feed
 * the adapter and the size text. Completion switches to result mode through onScanResult; from
 * then on the button cleans the selection, and onCleanFinished opens the completion animation with
 * the displayed size. resultsShown is the shared flag that decides whether the button scans or
 * cleans and whether the handler shows or hides paths.
 */
package com.quameza.app.main.clean;

import app.core.Analytics;
import app.core.BaseGroupAdapter;
import app.core.BaseScanActivity;
import app.core.CleanAdapter;
import app.core.CleanGroup;
import app.core.CleanItem;
import app.core.CleanScreenListener;
import app.core.FeatureCooldowns;
import app.core.JunkScanner;
import app.core.ServiceLocator;
import app.core.SizeFormatter;
import app.core.StoragePermission;
import app.core.ViewHolderFactory;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.quameza.app.main.anim.CourseAnimActivity;
import com.quameza.app.main.view.AlignTopTextView;
import com.quameza.app.view.ScanView;
import com.xtools.clean.mmmaster.lite.R;

import java.util.List;

/**
 * 清理垃圾Activity
 *
 */
public class CleanActivity extends BaseScanActivity {

    public TextView mTvValue;
    public AlignTopTextView mTvSymbolDisk;
    public RecyclerView mRecyclerView;
    public Button mButton;
    public ConstraintLayout mClRoot;
    public ScanView mScanView;
    public TextView mTvPath;

    /**
     * Shared instance from ServiceLocator, so onDestroy must cancel it and remove scanListener.
     */
    public JunkScanner scanner;
    public CleanAdapter adapter;
    /**
     * Returned by getTotalSize. During a scan it mirrors scanner.getJunkSize(); after results it
     * holds the sum of the selected items.
     */
    public long totalSize;
    /**
     * The value label and the symbol label joined together, passed to CourseAnimActivity when
     * cleaning ends.
     */
    public String summary;
    /**
     * False until onScanResult runs. It is never reset, so result mode lasts for the life of the
     * activity.
     */
    public boolean resultsShown = false;

    /**
     * A null context is ignored rather than thrown on.
     */
    public static void start(Context context) {
        if (context == null) {
            return;
        }
        context.startActivity(new Intent(context, CleanActivity.class));
    }

    @Override
    public int getLayoutId() {
        // DeepCleanActivity uses the same layout, which is why both bindings look up the same view
        // ids.
        return R.layout.activity_boost;
    }

    @Override
    public int getTitleRes() {
        return R.string.clean_text;
    }

    @Override
    public void setupContent() {
        super.setupContent();

        setToolbarColor(R.color.blueMain);
        // The listener is registered before any startScan call, so callbacks from the first scan
        // reach this screen.
        scanner = ServiceLocator.getInstance().getService(JunkScanner.class);
        scanner.addListener(scanListener);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Turning off change animations keeps each notifyDataSetChanged after a checkbox toggle
        // from cross-fading every row.
        RecyclerView.ItemAnimator animator = mRecyclerView.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }

        // The adapter starts empty; setData fills it from the scanner's groups.
        adapter = new CleanAdapter(null);
        mRecyclerView.setAdapter(adapter);

        // The factory supplies a holder over the empty layout and binds nothing to it.
        adapter.setViewHolderFactory(new ViewHolderFactory() {
            @Override
            public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                View itemView = inflater.inflate(R.layout.empty, parent, false);
                return new SimpleViewHolder(itemView);
            }

            @Override
            public void bindViewHolder(RecyclerView.ViewHolder holder) {

            }
        });
        // The selected total counts checked children only, so a group toggle sets its children's
        // marks too.
        adapter.setGroupClickListener(new BaseGroupAdapter.GroupClickListener<CleanGroup, CleanItem>() {
            @Override
            public void onGroupClick(@Nullable CleanGroup group, int groupPosition) {
                if (group == null || adapter == null) {
                    return;
                }
                // The group flips first and every child copies its new state. For example, an
                // unselected group with one of three children checked ends with all three checked.
                group.setSelected(!group.isSelected());
                for (CleanItem item : group.getChildren()) {
                    item.setSelected(group.isSelected());
                }
                adapter.notifyDataSetChanged();
                // Recomputes totalSize from checked children and refreshes the display through
                // refreshSize.
                updateSelectedSize(true);
            }

            @Override
            public void onChildClick(@Nullable CleanGroup group, @Nullable CleanItem item, int childPosition) {
                if (group == null || item == null || adapter == null) {
                    return;
                }
                // A click for an item that is no longer in the group's list is ignored.
                int index = group.getChildren().indexOf(item);
                if (index < 0) {
                    return;
                }
                item.setSelected(!item.isSelected());
                // The group is told about the child only after the flip, so it sees the new state.
                group.updateChild(item);
                adapter.notifyDataSetChanged();
                updateSelectedSize(true);
            }

            @Override
            public void onGroupViewClick(@Nullable CleanGroup group, @Nullable View view, int groupPosition) {

            }

            @Override
            public boolean onGroupLongClick(@Nullable CleanGroup group, int groupPosition) {
                return false;
            }

            @Override
            public boolean onGroupCheckChanged(@Nullable CleanGroup group, boolean isChecked, int groupPosition) {
                return false;
            }
        });

        FeatureCooldowns config = ServiceLocator.getInstance()
                .getService(FeatureCooldowns.class);


        // 判断开关
        if (config.isCoolingDown(0)) {
            // While feature 0 is cooling down, no scan runs: the animation screen for feature 0
            // opens and this activity closes.
            CourseAnimActivity.start(this, 0);
            finish();
        } else {
            // When requestForScan returns true, the scan waits for onRequestPermissionsResult with
            // REQUEST_SCAN.
            if (!StoragePermission.requestForScan(this)) {
                startScan(true);
            }
        }
    }

    @Override
    public long getTotalSize() {
        return totalSize;
    }

    @Override
    public void onDestroy() {
        // The animation is stopped only if it is running.
        if (null != mScanView && mScanView.isRunning()) {
            mScanView.stop();
        }
        if (scanner != null) {
            // Cancelling first, then unregistering, keeps scanner callbacks from reaching a
            // destroyed activity.
            scanner.cancel();
            scanner.removeListener(scanListener);
        }
        // Drops delayed path messages still queued by onScanPath so none touch views after
        // destruction.
        handler.removeMessages(999);
        super.onDestroy();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == StoragePermission.REQUEST_SCAN
                || requestCode == StoragePermission.REQUEST_CLEAN) {

            // A single denial marks the request as failed. An empty grantResults array leaves
            // isAllGranted true, so no tip is shown.
            boolean isAllGranted = true;
            for (int i : grantResults) {
                if (i != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                }
            }
            if (!isAllGranted) {
                try {
                    Toast.makeText(this, R.string.has_no_permission_tip, Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // REQUEST_SCAN starts the forced scan after the tip check whether or not permission
            // was granted. REQUEST_CLEAN only shows the tip and does not call cleanSelected.
            if (requestCode == StoragePermission.REQUEST_SCAN) {
                startScan(true);
            }
        }
    }

    /**
     * Until results are shown, the button starts a forced scan. After results, it cleans the
     * selected items, and does nothing while requestForClean is true.
     */
    public void onViewClicked() {
        // Without a scanner the click does nothing, not even the analytics event.
        if (scanner == null) {
            return;
        }
        Analytics.logEvent("clean", "button_click", null);
        if (!resultsShown) {
            startScan(true);
        } else {
            if (StoragePermission.requestForClean(this)) {
                return;
            }
            // 清理 update
            cleanSelected();
        }
    }

    /**
     * scanner.cleanSelected(this) starts deleting the selected items. The button is enabled
     * exactly when it returns false.
     */
    public final void cleanSelected() {
        mButton.setEnabled(!scanner.cleanSelected(this));
    }

    /**
     * Switches to result mode. Setting resultsShown stops the handler from writing paths and
     * hides the path view on the next message.
     */
    public final void onScanResult(@NonNull List<CleanGroup> result) {
        if (adapter != null) {
            adapter.setData(result);
        }
        try {
            mTvPath.setText("");
            mButton.setText(R.string.clean);
            resultsShown = true;
            // Captures the labels as they read now. For example, "12.5" and "MB" give "12.5MB".
            summary = mTvValue.getText().toString().trim()
                    + mTvSymbolDisk.getText().toString().trim();
            mScanView.stop();
            animateResultView(mClRoot, mScanView, true);
            // Passing false writes the text directly through updateSizeText, so the display
            // switches from the junk total to the selected total.
            updateSelectedSize(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void startScan(boolean force) {
        if (null != mButton) {
            // The button stays disabled until updateSelectedSize or cleanSelected enables it
            // again.
            mButton.setEnabled(false);
        }
        if (scanner == null) {
            return;
        }
        // Shows the scanner's current junk size before deciding whether to scan.
        updateSizeText(scanner.getJunkSize());
        // 处于扫描中
        if (scanner.isRunning()) {
            // When the scanner reports running, the screen goes straight to result mode with the
            // groups it holds, rather than starting a second scan.
            refreshSize();
            onScanResult(scanner.getGroups());
        } else {
            if (adapter != null) {
                adapter.setData(scanner.getGroups());
            }
            // Without force, the current items and the animation are shown but the scanner is not
            // started.
            if (force) {
                scanner.startScan();
                // The start time is recorded right after startScan is called, and only for forced
                // scans.
                scanner.setScanStartTime(System.currentTimeMillis());
            }
            if (mScanView != null) {
                mScanView.start();
            }
        }
    }

    /**
     * Sums getSize of selected children across all adapter groups, skipping null child lists and
     * null items. Selected items of 3 and 5 with an unselected 7 give 8. Both adapter and mButton
     * are used without checks, so setupContent must have run.
     */
    public final void updateSelectedSize(boolean isOperation) {
        int groupCount = adapter.getGroupCount();
        long total = 0;
        for (int i = 0; i < groupCount; i++) {
            CleanGroup group = adapter.getGroup(i);
            List<CleanItem> children = group.getChildren();
            if (children == null) {
                continue;
            }
            for (CleanItem item : children) {
                if (item == null) {
                    continue;
                }
                if (item.isSelected()) {
                    total += item.getSize();
                }
            }
        }
        totalSize = total;
        if (isOperation) {
            // true goes through the base refreshSize; false writes the labels directly.
            refreshSize();
        } else {
            updateSizeText(totalSize);
        }
        // Cleaning is enabled only when the selection totals more than zero.
        mButton.setEnabled(totalSize > 0);
    }

    /**
     * Created with the activity on the UI thread, so path text is set on that thread. Once
     * resultsShown is set, any message hides the path view instead.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!resultsShown && msg.what == 999) {
                if (mTvPath != null && msg.obj != null) {
                    mTvPath.setText((String) msg.obj);
                }
            }

            if (resultsShown) {
                if (mTvPath != null) {
                    mTvPath.setVisibility(View.GONE);
                }
            }
        }
    };

    /**
     * Created with the activity, so it already exists when setupContent registers it and when
     * onDestroy removes it.
     */
    public CleanScreenListener scanListener = new CleanScreenListener() {

        @Override
        public void onScanComplete(@NonNull List<CleanGroup> groups) {
            onScanResult(groups);
            Analytics.logEvent("clean", "search", null);
        }

        @Override
        public void onCleanFinished(@NonNull List<CleanGroup> groups) {
            // The views may already be cleared by the binding's unbind, so the completion screen
            // is skipped then.
            if (mTvValue == null || mTvSymbolDisk == null) {
                return;
            }
            summary = mTvValue.getText().toString().trim()
                    + mTvSymbolDisk.getText().toString().trim();
            // Feature 0 with the size text as displayed; the activity closes after starting it.
            CourseAnimActivity.startWithMemorySize(CleanActivity.this, 0, summary);
            finish();
        }

        @Override
        public void onScanPath(@NonNull String path) {
            // 延迟赋值
            Message message = Message.obtain();
            message.obj = path;
            message.what = 999;
            // Each path waits a random 0 to under 300 ms. Math.random() of 0.42 gives 126 ms, so
            // paths can land out of order and the label shows whichever arrives last.
            long time = (long) (Math.random() * 300);
            handler.sendMessageDelayed(message, time);
        }

        @Override
        public void onScanUpdate(List<CleanGroup> groups) {
            // The list is updated before the view check, so rows still change when the size labels
            // are cleared.
            if (adapter != null) {
                adapter.setData(groups);
            }
            if (mTvSymbolDisk == null || mTvValue == null || scanner == null) {
                return;
            }
            // Tracks the scanner's whole junk total, not the selection, until onScanResult
            // recomputes from selected items.
            totalSize = scanner.getJunkSize();
            refreshSize();
        }
    };

    @Override
    public void updateSizeText(long size) {
        super.updateSizeText(size);
        // The first element goes to the value label and the second to the symbol label, the same
        // pair that summary later joins.
        String[] values = SizeFormatter.format(size);
        mTvValue.setText(values[0]);
        mTvSymbolDisk.setText(values[1]);
    }
}
