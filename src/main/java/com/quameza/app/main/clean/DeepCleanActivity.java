/*
 * Runs the deep file-clean screen. setupContent takes the shared DeepScanManager, registers the
 * activity as its listener, and sets up a FileAdapter whose selection changes recompute the
 * selected size; it starts the scan unless a storage permission request is pending. The manager
 * calls onScanStarted, then showResults, which adds a titled group for each batch it reports, then
 * onScanFinished. onScanFinished stops the animation and turns the button into a clean action.
 * cleanSelected collects checked files, submits their deletion to the CleanTask queue on EventBus,
 * and opens the completion animation with the formatted total before finishing. totalSize is
 * written by refreshTotal as the sum of all files and by updateSelectedSize as the sum of checked
 * ones.
 */
package com.quameza.app.main.clean;

import app.core.Analytics;
import app.core.BaseScanActivity;
import app.core.CleanTask;
import app.core.DeepScanFile;
import app.core.DeepScanManager;
import app.core.EventBus;
import app.core.FileAdapter;
import app.core.FileGroup;
import app.core.FileGroupItem;
import app.core.MessageTask;
import app.core.ServiceLocator;
import app.core.SizeFormatter;
import app.core.StoragePermission;
import app.core.ViewHolderFactory;

import android.content.pm.PackageManager;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quameza.app.main.anim.CourseAnimActivity;
import com.quameza.app.main.view.AlignTopTextView;
import com.quameza.app.view.ScanView;
import com.xtools.clean.mmmaster.lite.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件清理
 *
 */

public class DeepCleanActivity extends BaseScanActivity implements DeepScanManager.DeepScanListener {

    public TextView mTvValue;
    public AlignTopTextView mTvSymbolDisk;
    public RecyclerView mRecyclerView;
    public Button mButton;
    public ConstraintLayout mClRoot;
    public ScanView mScanView;
    public FrameLayout flItemContainer;

    /**
     * Holds one FileGroupItem per showResults call, in arrival order.
     */
    public FileAdapter adapter;
    public long totalSize;
    /**
     * Shared instance from ServiceLocator; this activity only adds and removes itself as a
     * listener.
     */
    public DeepScanManager scanner;

    @Override
    public int getLayoutId() {
        return R.layout.activity_boost;
    }

    @Override
    public int getTitleRes() {
        return R.string.deep_clean_text;
    }

    @Override
    public void setupContent() {
        super.setupContent();
        setToolbarColor(R.color.blueMain);
        scanner = ServiceLocator.getInstance().getService(DeepScanManager.class);
        adapter = new FileAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Every selection change in the adapter recomputes the checked total and the button state.
        adapter.setSelectionListener(() -> updateSelectedSize());
        mRecyclerView.setAdapter(adapter);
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
        // The listener is added after the adapter exists, because showResults writes into it.
        scanner.addListener(this);
        // Shows the total of whatever groups the adapter holds before scanning, through
        // refreshSize.
        refreshTotal(true);
        // As in the quick clean, the scan starts at once only when StoragePermission.requestForScan
        // returns false.
        if (!StoragePermission.requestForScan(this)) {
            startScan();
        }
    }

    @Override
    public long getTotalSize() {
        return totalSize;
    }

    @Override
    public void onDestroy() {
        // There are no null checks here, so this assumes setupContent ran. The scan is not stopped;
        // only this listener is removed.
        mScanView.stop();
        scanner.removeListener(this);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == StoragePermission.REQUEST_SCAN
                || requestCode == StoragePermission.REQUEST_CLEAN) {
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
                // Unlike the quick clean, a denial returns here, so the scan is not started.
                return;
            }
            if (requestCode == StoragePermission.REQUEST_SCAN) {
                startScan();
            }
        }
    }

    public final void startScan() {
        // The animation starts only when the manager calls onScanStarted.
        scanner.startScan();
    }

    public final void cleanSelected() {
        // The checked files and their summed size are collected up front, on this thread.
        List<DeepScanFile> selectedList = new ArrayList<>();
        long total = 0;
        for (FileGroupItem group : adapter.getGroups()) {
            for (DeepScanFile item : group.getItems()) {
                if (item.isChecked()) {
                    total += item.getSize();
                    selectedList.add(item);
                }
            }
        }
        // Deletion goes to the CleanTask queue. The activity does not wait for it and finishes
        // right away, so the task works only from the collected list.
        EventBus.getInstance()
                .getTask(CleanTask.class)
                .submit(new MessageTask() {
                    @Override
                    public void execute() {
                        for (DeepScanFile item : selectedList) {
                            if (item == null) {
                                continue;
                            }
                            item.clean();
                        }
                    }
                });
        // Feature 4, with the total formatted by Android's Formatter rather than SizeFormatter.
        CourseAnimActivity.startWithMemorySize(this, 4, Formatter.formatFileSize(this, total));
        finish();
    }

    public final void updateSelectedSize() {
        long total = 0;
        for (FileGroupItem group : adapter.getGroups()) {
            // Each group reports its own checked size; the sum replaces totalSize.
            total += group.getSelectedSize();
        }
        totalSize = total;
        refreshSize();
        // Cleaning is enabled only for a selection larger than zero.
        mButton.setEnabled(totalSize > 0);
    }

    /**
     * Sums every file regardless of selection. isOperation picks refreshSize or a direct
     * updateSizeText, as in CleanActivity.
     */
    public final void refreshTotal(boolean isOperation) {
        List<FileGroupItem> groups = adapter.getGroups();
        long total = 0;
        for (FileGroupItem group : groups) {
            total += group.getTotalSize();
        }
        totalSize = total;
        if (isOperation) {
            refreshSize();
        } else {
            updateSizeText(getTotalSize());
        }
    }

    @Override
    public void onScanStarted() {
        mScanView.start();
    }

    @Override
    public void onScanFinished() {
        Analytics.logEvent("deep_clean", "search", null);
        // The result view and the button's enabled state both follow whether totalSize is
        // positive.
        animateResultView(mClRoot, mScanView, totalSize > 0);
        mScanView.stop();
        mButton.setText(R.string.clean);
        mButton.setEnabled(totalSize > 0);
        // From now on, clicks log an event, wait when requestForClean starts a permission request,
        // and otherwise clean.
        mButton.setOnClickListener(view -> {
            Analytics.logEvent("deep_clean", "button_click", null);
            if (StoragePermission.requestForClean(DeepCleanActivity.this)) {
                return;
            }
            cleanSelected();
        });
    }

    /**
     * 扫描结果
     */
    @Override
    public void showResults(int fileType, List<DeepScanFile> files) {
        // Each call adds a new group; fileType values other than 0, 1 and 2 leave setTitle
        // uncalled.
        FileGroupItem group = new FileGroup();
        group.setItems(files);
        switch (fileType) {
            case 0:
                group.setTitle(getString(R.string.title_big_file));
                break;
            case 1:
                group.setTitle(getString(R.string.title_apks));
                break;
            case 2:
                group.setTitle(getString(R.string.title_log));
                break;
        }
        // Totals are not recomputed here; only selection changes and refreshTotal update
        // totalSize.
        adapter.addGroup(group);

    }

    @Override
    public void updateSizeText(long size) {
        super.updateSizeText(size);
        // The first element goes to the value label and the second to the symbol label.
        String[] values = SizeFormatter.format(size);
        mTvValue.setText(values[0]);
        mTvSymbolDisk.setText(values[1]);
    }
}
