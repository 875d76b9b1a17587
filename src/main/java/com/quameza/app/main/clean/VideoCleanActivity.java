/*
 * Runs a storage scan for short-video and junk files, shows its progress, then lets the user
 * choose categories and clean them. setupContent takes the shared ScanTask from ServiceLocator,
 * registers mScanListener and may start the scan at once. The listener's callbacks record each
 * category's paths and total, then post messages to mHandler after random delays. The handler
 * updates the path line, the running size and the progress rows. On the finish message it turns
 * the button into a clean button and either leaves through showEmptyResult or shows the grouped
 * result built by setupAdapter. mSelectedPaths and mSelectedSize are shared by the listener, the
 * handler and the result-list toggles, and onViewClicked passes mSelectedPaths to ScanTask.clean.
 */
package com.quameza.app.main.clean;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.Analytics;
import app.core.BaseScanActivity;
import app.core.CleanGroup;
import app.core.CleanItem;
import app.core.StoragePermission;
import core.ScanListener;
import core.ScanTask;
import app.core.ServiceLocator;
import core.VideoScanAdapter;
import app.core.SizeFormatter;

import com.quameza.app.main.anim.CourseAnimActivity;
import com.quameza.app.main.clean.adapter.ExAdapter;
import com.quameza.app.main.view.AlignTopTextView;
import com.quameza.app.view.ScanView;
import com.xtools.clean.mmmaster.lite.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 短视频清理
 */
public class VideoCleanActivity extends BaseScanActivity {

    /**
     * The view fields are set by VideoCleanActivity_ViewBinding and set back to null by its
     * unbind, which is why later code checks several of them for null.
     */
    public ScanView mScanView;

    public TextView mTvValue;

    public TextView mTvUnit;

    public TextView mTvPath;

    public RecyclerView mRecyclerView;

    public Button mButton;

    public AlignTopTextView mTvSymbolDisk;

    public ConstraintLayout mClRoot;

    /**
     * Progress list shown during the scan; the handler refreshes its rows 0 to 2 as categories
     * finish.
     */
    public VideoScanAdapter mScanAdapter;
    public ScanTask mScanTask;

    /**
     * Stays false until the finish message arrives. It decides whether the button starts a scan or
     * cleans, and it stops further path updates.
     */
    public boolean mScanDone = false;
    /**
     * During the scan this is the sum of sizes from progress messages. After the scan, category
     * toggles change it. getTotalSize reports it.
     */
    public long mSelectedSize = 0L;
    /**
     * Every path from both category callbacks is added here, so both categories start selected;
     * this list is what gets cleaned.
     */
    public ArrayList<String> mSelectedPaths = new ArrayList<>();
    /**
     * Size value and unit text captured when the scan ends, used as the group header and passed to
     * CourseAnimActivity.
     */
    public String mSizeText;
    public List<String> mJunkFilePaths;
    public List<String> mVideoPaths;
    public long mJunkFileSize;
    public long mVideoSize;

    /**
     * buildGroups appends to this list, so each call adds one more group.
     */
    public ArrayList<CleanGroup> mGroups = new ArrayList<>();
    public ExAdapter mExpandAdapter;

    // 999: scanned file progress, 1001/1002: category finished, 1003: scan finished
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each progress message adds its file size to the running total, so the shown size
            // grows as files arrive; for example, messages of 1000 and 500 bytes raise
            // mSelectedSize by 1500.
            if (!mScanDone && msg.what == 999 && mTvPath != null && msg.obj != null) {
                Bundle data = (Bundle) msg.obj;
                String path = data.getString("path", "");
                long size = data.getLong("size");
                mSelectedSize += size;
                mTvPath.setText(path);
                refreshSize();
            } else if (msg.what == 1001) {
                // The Boolean false is passed to the adapter as the change payload for the
                // refreshed row.
                mScanAdapter.notifyItemChanged(2, false);
            } else if (msg.what == 1002) {
                mScanAdapter.notifyItemChanged(1, false);
            } else if (msg.what == 1003) {
                mScanAdapter.notifyItemChanged(0, false);

                try {
                    mTvPath.setText("");
                    mButton.setText(getString(R.string.li_ji_clean));
                    mButton.setEnabled(true);
                    mButton.invalidate();
                    mScanDone = true;
                    // Joins the value and unit texts shown at this moment, without a space, for
                    // the result header.
                    mSizeText = mTvValue.getText().toString().trim() + mTvSymbolDisk.getText().toString().trim();
                    mScanView.stop();
                    // A total under one byte counts as nothing found; the return skips refreshSize
                    // and setupAdapter because showEmptyResult already leaves the screen.
                    if (mSelectedSize < 1) {
                        showEmptyResult();
                        return;
                    }
                    animateResultView(mClRoot, mScanView, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Placed after the try, so it still runs if a step inside the try throws.
                refreshSize();
                setupAdapter();
            }

            // Once the scan is done, every message hides the path line, including progress
            // messages still queued.
            if (mScanDone) {
                if (mTvPath != null) {
                    mTvPath.setVisibility(View.GONE);
                }
            }
        }
    };

    public ScanListener mScanListener = new ScanListener() {

        // Stores and selects all junk paths, then posts the junk-finished message 0 to 2000 ms
        // later.
        @Override
        public void onJunkFilesFound(long size, List<String> paths) {
            mJunkFilePaths = paths;
            if (mSelectedPaths != null) {
                mSelectedPaths.addAll(mJunkFilePaths);
            }
            mJunkFileSize = size;
            Message message = Message.obtain();
            message.what = 1002;
            mHandler.sendMessageDelayed(message, (long) (Math.random() * 2000));
        }

        // Only this callback schedules the finish message, and it always lands after the video
        // message. For example, with delay 1200 ms and an extra 800 ms, 1001 arrives at 1.2 s and
        // 1003 at 2.0 s.
        @Override
        public void onVideoFilesFound(long size, List<String> paths) {
            mVideoPaths = paths;
            if (mSelectedPaths != null) {
                mSelectedPaths.addAll(mVideoPaths);
            }
            mVideoSize = size;
            Message message = Message.obtain();
            message.what = 1001;
            long delay = (long) (Math.random() * 3000);
            mHandler.sendMessageDelayed(message, delay);

            Message doneMessage = Message.obtain();
            doneMessage.what = 1003;
            mHandler.sendMessageDelayed(doneMessage, delay + (long) (Math.random() * 2000));
        }

        // The path is shortened before it is queued. Each delay is random up to 300 ms, so
        // progress messages can arrive out of order.
        @Override
        public void onFileScanned(String path, long size) {
            Message message = Message.obtain();
            Bundle data = new Bundle();
            data.putString("path", getShortPath(path));
            data.putLong("size", size);
            message.obj = data;
            message.what = 999;
            mHandler.sendMessageDelayed(message, (long) (Math.random() * 300));
        }

        // Goes straight to showEmptyResult without using the handler.
        @Override
        public void onNoJunkFound() {
            showEmptyResult();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_clean;
    }

    @Override
    public int getTitleRes() {
        return R.string.video_clean_text;
    }

    /**
     * After the default back handling, it stops the animation, cancels the shared task, detaches
     * the listener and drops pending messages, so no queued update reaches this screen.
     * showEmptyResult also calls it to close the screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (mScanView != null && mScanView.isRunning()) {
            mScanView.stop();
        }
        if (mScanTask != null) {
            mScanTask.cancel();
            mScanTask.removeListener(mScanListener);
        }
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void setupContent() {
        super.setupContent();
        setStatusBarColor(R.color.blueMain);

        // The task is a shared instance, so the listener is removed again in onBackPressed and
        // onDestroy.
        mScanTask = ServiceLocator.getInstance().get(ScanTask.class);
        mScanTask.addListener(mScanListener);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // This progress adapter is replaced by ExAdapter in setupAdapter once the scan ends.
        mScanAdapter = new VideoScanAdapter(this);
        mRecyclerView.setAdapter(mScanAdapter);

        // The scan starts on its own only when StoragePermission.requestForScan is false; otherwise the button
        // starts it.
        if (!StoragePermission.requestForScan(this)) {
            startScan(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any other teardown also stops the shared scan task and the delayed messages reaching
        // this screen.
        if (mScanTask != null) {
            mScanTask.removeListener(mScanListener);
        }
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Before the scan ends the button starts a new scan. After it ends the button cleans
     * mSelectedPaths, unless requestForClean returns true; in that case it breaks before cleaning
     * and before logging.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button:
                if (mScanTask == null) {
                    break;
                }
                if (!mScanDone) {
                    startScan(true);
                } else {
                    if (StoragePermission.requestForClean(this)) {
                        break;
                    }
                    if (mSelectedPaths != null) {
                        mScanTask.clean(this, mSelectedPaths);
                    }
                }
                Analytics.logEvent("shortvideo", "btn_click", null);
                break;
        }
    }

    /**
     * Does nothing while the size views are unbound. Otherwise it opens CourseAnimActivity with 7
     * and the current size text, then closes through onBackPressed.
     */
    public final void showEmptyResult() {
        if (mTvValue != null && mTvSymbolDisk != null) {
            mSizeText = mTvValue.getText().toString().trim() + mTvSymbolDisk.getText().toString().trim();
            CourseAnimActivity.startWithMemorySize(this, 7, mSizeText);
            onBackPressed();
        }
    }


    /**
     * Builds one group holding the video item, then the junk item, each showing its formatted
     * total and passed true. onChildClick maps position 1 to the video totals and 2 to the junk
     * totals.
     */
    public final void buildGroups() {
        if (mGroups == null) {
            mGroups = new ArrayList<>();
        }
        ArrayList<CleanItem> trashes = new ArrayList<>();
        trashes.add(new CleanItem(
                getString(R.string.video_short_title), R.drawable.icon_shipinhuancun,
                getString(R.string.junk_cache_desc)
                , SizeFormatter.format(mVideoSize, true), true));

        trashes.add(new CleanItem(
                getString(R.string.junk_file_title), R.drawable.icon_lajiwenjian,
                getString(R.string.junk_cache_desc)
                , SizeFormatter.format(mJunkFileSize, true), true));


        CleanGroup group = new CleanGroup(trashes, mSizeText);
        mGroups.add(group);
    }

    /**
     * The button is disabled before the null check, so it stays disabled when there is no task.
     * With reset true, old results are cleared and a scan starts stamped with the current time.
     */
    public final void startScan(boolean reset) {
        if (mButton != null) {
            mButton.setEnabled(false);
        }

        if (mScanTask == null) {
            return;
        }

        if (mScanAdapter != null) {
            mScanAdapter.setItems(mScanTask.getItems());
        }
        if (reset) {
            mScanTask.clearResults();
            mScanTask.startScan(System.currentTimeMillis());
        }
        if (mScanView != null) {
            mScanView.start();
        }
    }

    // Drops leading path segments until the path is shorter than 70 characters
    public final String getShortPath(String path) {
        // Each call drops everything up to and including the first slash. For example,
        // "/storage/emulated/0/DCIM/x.mp4" becomes "storage/emulated/0/DCIM/x.mp4" (29 characters)
        // and is returned. A path with no slash left is returned whole at any length.
        int index = path.indexOf("/");
        if (index < 0) {
            return path;
        }
        path = path.substring(index + 1);
        if (path.length() < 70) {
            return path;
        }
        return getShortPath(path);
    }

    /**
     * Swaps the progress list for the result list and attaches the toggle handling that keeps
     * mSelectedPaths and mSelectedSize in step.
     */
    public final void setupAdapter() {
        buildGroups();
        mExpandAdapter = new ExAdapter(this, mGroups);
        mExpandAdapter.setListener(new ExAdapter.OnItemClickListener() {

            @Override
            public void onChildClick(int position) {
                if (mSelectedPaths == null) {
                    return;
                }
                // A tap removes a category whose paths are all selected and adds it back
                // otherwise. For example, with videos 500 and junk 300 selected (800), tapping
                // position 1 gives 300, and tapping again gives 800.
                if (position == 1) {
                    if (mSelectedPaths.containsAll(mVideoPaths)) {
                        mSelectedPaths.removeAll(mVideoPaths);
                        mSelectedSize = mSelectedSize - mVideoSize;
                    } else {
                        mSelectedPaths.addAll(mVideoPaths);
                        mSelectedSize = mSelectedSize + mVideoSize;
                    }
                } else if (position == 2) {
                    if (mSelectedPaths.containsAll(mJunkFilePaths)) {
                        mSelectedPaths.removeAll(mJunkFilePaths);
                        mSelectedSize = mSelectedSize - mJunkFileSize;
                    } else {
                        mSelectedPaths.addAll(mJunkFilePaths);
                        mSelectedSize = mSelectedSize + mJunkFileSize;
                    }
                }

                // Clamps the total so subtraction never leaves it negative.
                if (mSelectedSize < 0) {
                    mSelectedSize = 0;
                }
                refreshSize();

            }

            @Override
            public void onGroupSelectChanged(boolean wasSelected) {
                // Reuses the existing list when there is one, then refills it below.
                if (mSelectedPaths != null) {
                    mSelectedPaths.clear();
                } else {
                    mSelectedPaths = new ArrayList<>();
                }
                // When wasSelected is true the selection is cleared; when false both categories are
                // selected with their full totals.
                if (!wasSelected) {
                    mSelectedPaths.addAll(mJunkFilePaths);
                    mSelectedPaths.addAll(mVideoPaths);
                    mSelectedSize = mJunkFileSize + mVideoSize;
                } else {
                    mSelectedSize = 0;
                }
                mExpandAdapter.selectAll(wasSelected);
                refreshSize();
            }
        });
        // Replaces the progress adapter set in setupContent.
        if (mRecyclerView != null) {
            mRecyclerView.setAdapter(mExpandAdapter);
        }
    }

    @Override
    public void updateSizeText(long size) {
        super.updateSizeText(size);
        // format returns the value and the unit as two strings, shown in separate views.
        String[] parts = SizeFormatter.format(size);
        mTvValue.setText(parts[0]);
        mTvSymbolDisk.setText(parts[1]);
    }

    @Override
    public long getTotalSize() {
        // The reported total is the current selection size.
        return mSelectedSize;
    }
}
