/*
 * A WeChat cleaning screen that scans, shows the found files grouped by category, and lets the
 * user pick what to clean. setupContent builds the views and gets a CleanPresenter from
 * ServiceLocator. It registers this activity as the presenter's listener, so the presenter drives
 * the screen through the WeChatCleanView callbacks. showGroups and finishScan both wait 3500 ms.
 * After that wait the placeholder scanAdapter is swapped for a WeChatResultAdapter and the scan
 * view is animated away. Clicks on groups and children change the selection, and updateCleanButton
 * rewrites the button label and stores cleanSizeText. The button click passes cleanSizeText to
 * CourseAnimActivity.
 */
package com.quameza.app.main.wechat;

import app.core.Analytics;
import app.core.BaseGroupAdapter;
import app.core.BaseScanActivity;
import app.core.CleanPresenter;
import app.core.ListUtils;
import app.core.ServiceLocator;
import app.core.SizeFormatter;
import app.core.StoragePermission;
import app.core.StringUtils;
import app.core.WeChatCleanView;
import app.core.WeChatResultAdapter;
import app.core.WeChatScanAdapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quameza.app.bean.wechat.IWeChatGroupItem;
import com.quameza.app.bean.wechat.WeChatResultChildBean;
import com.quameza.app.main.anim.CourseAnimActivity;
import com.quameza.app.main.file.GridViewChatVoiceActivity;
import com.quameza.app.main.file.GridViewReceiveFilesActivity;
import com.quameza.app.main.file.img.FileImgDetailActivity;
import com.quameza.app.main.file.video.FileDetailActivity;
import com.quameza.app.main.view.AlignTopTextView;
import com.quameza.app.view.MyToolbar;
import com.quameza.app.view.ScanView;
import com.xtools.clean.mmmaster.lite.R;

import java.util.List;

public class WeChatCleanActivity extends BaseScanActivity implements WeChatCleanView {
    public ScanView scanView;
    public TextView valueText;
    public TextView unitText;
    public TextView pathText;
    public RecyclerView recyclerView;
    public Button cleanButton;
    public WeChatScanAdapter scanAdapter;
    public ConstraintLayout rootLayout;
    public CleanPresenter cleanPresenter;
    public WeChatResultAdapter resultAdapter;
    /**
     * Set only by updateCleanButton, so it stays null if the button is clicked before any selected
     * size was computed.
     */
    public String cleanSizeText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_we_chat_clean;
    }

    @Override
    public int getTitleRes() {
        return R.string.wechat;
    }

    @Override
    public void setupContent() {
        setStatusBarColor(R.color.blueMain);
        initViews();
        initRecycler();
        cleanPresenter = ServiceLocator.getInstance().createInstance(CleanPresenter.class);
        // From here the presenter's results reach the callback methods below.
        cleanPresenter.addListener(this);
        // When the storage permission is missing it is requested and no scan is started here.
        if (!StoragePermission.requestForScan(this)) {
            cleanPresenter.scan();
        }
    }

    @Override
    public void onBackPressed() {
        // Null check needed because the presenter is only created in setupContent; stopping it
        // first halts a running scan before the screen closes.
        if (cleanPresenter != null) {
            cleanPresenter.stop();
        }
        super.onBackPressed();
    }

    public final void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        scanAdapter = new WeChatScanAdapter();
        // This adapter only shows the scan progress that startCountdown updates; showGroups later
        // replaces it.
        scanAdapter.init();
        recyclerView.setAdapter(scanAdapter);
    }

    public final void initViews() {
        MyToolbar toolBar = findViewById(R.id.tool_bar);
        scanView = findViewById(R.id.scan_view);
        valueText = findViewById(R.id.tv_value);
        AlignTopTextView tvSymbolPercent = findViewById(R.id.tv_symbol_percent);
        unitText = findViewById(R.id.tv_unit);
        pathText = findViewById(R.id.tv_path);
        RelativeLayout rlValues = findViewById(R.id.rl_values);
        recyclerView = findViewById(R.id.recycler_view);
        cleanButton = findViewById(R.id.button);
        FrameLayout flItemContainer = findViewById(R.id.fl_item_container);
        rootLayout = findViewById(R.id.cl_root);
        unitText.setText("B");
        valueText.setText("0");
        // Disabling first blocks repeat clicks. Cleaning is skipped when the label is the literal
        // finish text, but the animation screen still opens and this screen closes, which also
        // stops the presenter.
        cleanButton.setOnClickListener(v -> {
            Analytics.logEvent("weixin", "btn_click", null);
            cleanButton.setEnabled(false);
            if (!cleanButton.getText().equals("完成")) {
                cleanPresenter.clean();
            }
            CourseAnimActivity.startWithMemorySize(this, 6, cleanSizeText);
            onBackPressed();
        });
    }

    public final void openCategory(String title) {
        // Titles that match none of the four cases open nothing.
        switch (title) {
            case "微信小视频":
                openActivity(FileDetailActivity.class);
                break;
            case "聊天图片":
                openActivity(FileImgDetailActivity.class);
                break;
            case "聊天音频":
                openActivity(GridViewChatVoiceActivity.class);
                break;
            case "接收的文件":
                openActivity(GridViewReceiveFilesActivity.class);
                break;
            default:
                break;
        }
    }

    public final void updateCleanButton(long size) {
        // format returns the number as s[0] and the unit as s[1], and s[0] must parse as a double.
        // For example, {"12.5", "MB"} gives the clean text followed by "12.5MB", and cleanSizeText
        // "12.5MB". A value that parses to 0 or less shows the finish label instead.
        String[] s = SizeFormatter.format(size);
        if (Double.parseDouble(s[0]) <= 0) {
            cleanButton.setText(getString(R.string.finish));
        } else {
            cleanButton.setText(getText(R.string.clean) + s[0] + s[1]);
        }
        cleanSizeText = s[0] + s[1];
    }

    @Override
    public void showTotalSize() {
        // Does nothing until the delayed task in showGroups has created resultAdapter.
        if (resultAdapter != null) {
            String[] s = SizeFormatter.format(resultAdapter.calculateTotalSize());
            unitText.setText(s[1]);
            valueText.setText(s[0]);
        }
    }

    @Override
    public void showGroups(final List<IWeChatGroupItem> groups) {
        if (ListUtils.isEmpty(groups)) {
            return;
        }
        if (recyclerView == null) {
            return;
        }
        // The wait matches the 3500 ms in finishScan, so the results appear as the scan view goes
        // away. Both checks are repeated inside because the state may change during the wait.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ListUtils.isEmpty(groups)) {
                    return;
                }
                if (recyclerView == null) {
                    return;
                }
                resultAdapter = new WeChatResultAdapter();
                resultAdapter.setGroups(groups);
                // The first group is always expanded, and the second too when there is one.
                resultAdapter.expandGroup(groups.get(0));
                if (groups.size() >= 2) {
                    resultAdapter.expandGroup(groups.get(1));
                }
                resultAdapter.setGroupClickListener(itemListener);
                // Replaces the placeholder scanAdapter that was set in initRecycler.
                recyclerView.setAdapter(resultAdapter);
                resultAdapter.calculateTotalSize();

                cleanButton.setEnabled(true);

                // A selected size above 0 puts the size on the button; otherwise it shows the
                // finish label.
                long selectedSize = resultAdapter.getSelectedSize();
                if (selectedSize > 0) {
                    updateCleanButton(selectedSize);
                } else {
                    cleanButton.setText(getString(R.string.finish));
                }
            }
        }, 3500L);
    }

    @Override
    public void showPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        pathText.setText(path);
    }

    @Override
    public void showCleanSize(String value, String unit) {
        // An empty value or unit falls back to the starting display of "0" "B".
        if (valueText != null && unitText != null && !StringUtils.isEmpty(value) && !StringUtils.isEmpty(unit)) {
            unitText.setText(unit);
            valueText.setText(value);
            return;
        }
        unitText.setText("B");
        valueText.setText("0");
    }

    @Override
    public void startScan() {
        if (scanView == null) {
            return;
        }
        scanView.start();
    }

    @Override
    public void startCountdown() {
        if (scanView == null || scanAdapter == null || cleanButton == null || pathText == null) {
            return;
        }
        // Schedules three updates, at 1000, 2000 and 3000 ms, passing 2, 1 and 0 to
        // updateProgress.
        for (int i = 1; i < 4; i++) {
            final int finalI = i;
            scanView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scanAdapter.updateProgress(3 - finalI);
                }
            }, i * 1000);
        }
    }

    @Override
    public void finishScan() {
        rootLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The checks run after the delay, so they reflect the state when the task fires.
                if (scanView == null || rootLayout == null || pathText == null) {
                    return;
                }
                scanView.stop();
                animateResultView(rootLayout, scanView, true);
                pathText.setVisibility(View.GONE);
            }
        }, 3500L);
    }

    public BaseGroupAdapter.GroupClickListener<IWeChatGroupItem, WeChatResultChildBean>
            itemListener = new BaseGroupAdapter.GroupClickListener<IWeChatGroupItem, WeChatResultChildBean>() {
        @Override
        public void onGroupClick(IWeChatGroupItem data, int position) {
            // Only the group at position 0 toggles on a click; its new state is pushed to all of
            // its children, and the button label is refreshed.
            if (position == 0) {
                boolean select = !data.isSelect();
                data.setSelect(select);
                data.changeChildStatus(select);
                resultAdapter.notifyDataSetChanged();
                updateCleanButton(resultAdapter.getSelectedSize());
            }

        }

        @Override
        public void onGroupViewClick(IWeChatGroupItem item, View convertView, int position) {
        }

        @Override
        public boolean onGroupLongClick(IWeChatGroupItem data, int position) {
            return false;
        }

        @Override
        public void onChildClick(IWeChatGroupItem group, WeChatResultChildBean data, int position) {
            if (group.isEmpty()) {
                return;
            }
            // Children of the group with this literal title toggle selection and update their
            // group. Children of any other group open the detail screen matched by openCategory.
            if (group.getTitle().equals("放心清理")) {
                data.setSelect(!data.isSelect());
                group.changeStatusFromChild(data);
                resultAdapter.notifyDataSetChanged();
                updateCleanButton(resultAdapter.getSelectedSize());
                return;
            }
            openCategory(data.getTitle());

        }

        @Override
        public boolean onGroupCheckChanged(IWeChatGroupItem data, boolean check, int position) {
            return false;
        }

    };

    @Override
    public Context getContext() {
        // Returns the activity itself as the Context for WeChatCleanView.
        return this;
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, WeChatCleanActivity.class));
    }
}
