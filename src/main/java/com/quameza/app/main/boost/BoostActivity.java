package com.quameza.app.main.boost;

import app.core.BaseActivity2;
import app.core.FeatureConfig;
import app.core.ProcessUtil;
import app.core.ServiceLocator;
import app.core.SizeFormatter;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quameza.app.main.anim.CourseAnimActivity;
import com.quameza.app.main.view.AlignTopTextView;
import com.quameza.app.view.ScanView;
import com.xtools.clean.mmmaster.lite.R;

/**
 * 手机加速: lists the running user apps with their memory; the button stops the checked ones and
 * opens the boost animation. While boost is cooling down it goes straight to the animation.
 */
public class BoostActivity extends BaseActivity2 {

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

    @Override
    public int getTitleRes() {
        return R.string.boost_text;
    }

    @Override
    public void setupContent() {
        super.setupContent();
        FeatureConfig config = ServiceLocator.getInstance().getService(FeatureConfig.class);
        if (config.isCoolingDown(1)) {
            CourseAnimActivity.start(this, 1);
            finish();
            return;
        }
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
        mButton.setText(R.string.boost_button);
        mButton.setOnClickListener(v -> boostSelected());
        animateResultView(mClRoot, mScanView, adapter.getItemCount() > 0);
        refreshSize();
    }

    /**
     * Stops every checked app, then plays the boost animation and closes.
     */
    public final void boostSelected() {
        for (RunningApp app : adapter.getApps()) {
            if (app.isChecked()) {
                ProcessUtil.killProcess(this, app.getPackageName());
            }
        }
        CourseAnimActivity.start(this, 1);
        finish();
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
