package com.quameza.app.main.boost;

import app.core.BaseScanActivity;
import app.core.SizeFormatter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quameza.app.main.view.AlignTopTextView;
import com.quameza.app.view.ScanView;
import com.xtools.clean.mmmaster.lite.R;

/**
 * The list screen boost and deep boost share (layout activity_boost): the running user apps with
 * their memory, the checked total in the header, and one button.
 */
public abstract class RunningAppsActivity extends BaseScanActivity {

    public TextView mTvValue;
    public AlignTopTextView mTvSymbolDisk;
    public RecyclerView mRecyclerView;
    public Button mButton;
    public ConstraintLayout mClRoot;
    public ScanView mScanView;

    public RunningAppAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_boost;
    }

    /**
     * Lists the running apps; the button shows buttonText and runs onClick.
     */
    public final void showRunningApps(int buttonText, View.OnClickListener onClick) {
        setToolbarColor(R.color.blueMain);
        mTvValue = findViewById(R.id.tv_value);
        mTvSymbolDisk = findViewById(R.id.tv_symbol_percent);
        mRecyclerView = findViewById(R.id.recycler_view);
        mButton = findViewById(R.id.button);
        mClRoot = findViewById(R.id.cl_root);
        mScanView = findViewById(R.id.scan_view);

        adapter = new RunningAppAdapter(RunningAppAdapter.loadRunningApps(this), this::refreshSize);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        mButton.setText(buttonText);
        mButton.setOnClickListener(onClick);
        animateResultView(mClRoot, mScanView, adapter.getItemCount() > 0);
        refreshSize();
    }

    @Override
    public long getTotalSize() {
        return adapter.getCheckedSize();
    }

    /**
     * Shows the checked memory; the button works while any app is checked or none is listed.
     */
    @Override
    public void updateSizeText(long size) {
        super.updateSizeText(size);
        String[] values = SizeFormatter.format(size);
        mTvValue.setText(values[0]);
        mTvSymbolDisk.setText(values[1]);
        mButton.setEnabled(adapter.canBoost());
    }
}
