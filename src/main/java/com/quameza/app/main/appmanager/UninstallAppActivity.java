/*
 * Screen that lists AppInfo entries from an UninstallController obtained through ServiceLocator
 * and keeps a RecyclerView in step with the controller's callbacks. setupContent must create the
 * listener before initData registers it. initData then either shows a list the controller already
 * holds or asks it to load, which leaves the progress bar up until onLoadComplete. Item callbacks
 * carry the full updated list plus the changed index, so the adapter gets the new list and is
 * notified for that one position. onDestroy unregisters the listener and releases the controller.
 */
package com.quameza.app.main.appmanager;

import app.core.AppInfo;
import app.core.AppListAdapter;
import app.core.BaseActivity;
import app.core.ServiceLocator;
import app.core.UninstallController;
import app.core.UninstallListener;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xtools.clean.mmmaster.lite.R;

import java.util.ArrayList;
import java.util.List;

public class UninstallAppActivity extends BaseActivity {
    public RecyclerView mRecyclerView;
    public ProgressBar mProgressBar;
    public UninstallController appManager;
    public UninstallListener uninstallListener;
    public AppListAdapter appAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_uninstall;
    }

    @Override
    public void setupContent() {
        // createListener must come before initData, or addListener would receive a null listener.
        applyStatusBarColor();
        createListener();
        initData();
    }

    /**
     * 初始化数据
     */
    public final void initData() {
        appManager = ServiceLocator.getInstance().getService(UninstallController.class);
        appManager.addListener(uninstallListener);
        appManager.prepare();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty list so the RecyclerView has an adapter before any data
        // arrives.
        List<AppInfo> appInfoList = new ArrayList<>();
        appAdapter = new AppListAdapter(appInfoList, this);
        mRecyclerView.setAdapter(appAdapter);
        List<AppInfo> infoList = appManager.getAppList();
        // A null or empty list starts a load; its result arrives later through onLoadComplete,
        // which hides the progress bar.
        if (infoList != null && infoList.size() > 0) {
            mProgressBar.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            showList(infoList);
        } else {
            appManager.loadAppList();
        }
    }

    /**
     * 创建回调监听器
     */
    public final void createListener() {
        // Each callback forwards through a static helper to an instance method on this activity.
        uninstallListener = new UninstallListener() {
            @Override
            public void onAppAdded(List<AppInfo> data, int index) {
                onItemInserted(UninstallAppActivity.this, data, index);
            }

            @Override
            public void onAppRemoved(List<AppInfo> data, int index) {
                onItemRemoved(UninstallAppActivity.this, data, index);
            }

            @Override
            public void onLoadComplete() {
                // The list is reread from the controller here rather than passed in with the
                // callback.
                showListOnView(UninstallAppActivity.this, getAppManager(UninstallAppActivity.this).getAppList());
            }

            @Override
            public void onAppsChanged() {
                refreshAdapter(UninstallAppActivity.this, getAppManager(UninstallAppActivity.this).getAppList());
            }
        };
    }

    public static UninstallController getAppManager(UninstallAppActivity uninstallAppActivity) {
        return uninstallAppActivity.appManager;
    }

    public static void refreshAdapter(UninstallAppActivity uninstallAppActivity, List<AppInfo> applicationInfos) {
        uninstallAppActivity.updateAdapter(applicationInfos);
    }

    //刷新
    public final void updateAdapter(List<AppInfo> applicationInfos) {
        // Skipped when the adapter has not been created yet.
        if (appAdapter != null) {
            appAdapter.setData(applicationInfos);
            appAdapter.notifyDataSetChanged();
        }
    }

    public static void onItemRemoved(UninstallAppActivity uninstallAppActivity, List<AppInfo> data, int index) {
        uninstallAppActivity.removeItem(data, index);
    }

    public static void onItemInserted(UninstallAppActivity uninstallAppActivity, List<AppInfo> data, int index) {
        uninstallAppActivity.insertItem(data, index);
    }

    public static void showListOnView(UninstallAppActivity uninstallAppActivity, List<AppInfo> applicationInfos) {
        uninstallAppActivity.showList(applicationInfos);
    }

    /**
     * Besides loading the data, this swaps the progress bar for the list, so it also ends the
     * loading state.
     */
    public final void showList(List<AppInfo> applicationInfos) {
        if (appAdapter != null) {
            appAdapter.setData(applicationInfos);
            appAdapter.notifyDataSetChanged();
        }
        if (mRecyclerView != null) {
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // appManager is null when initData never ran, so there is nothing to unregister or
        // release.
        if (appManager != null) {
            appManager.removeListener(uninstallListener);
            appManager.release();
        }
    }

    public final void applyStatusBarColor() {
        getWindow().setStatusBarColor(ResourcesCompat.getColor(getResources(), R.color.colorMain, null));
    }

    /**
     * 局部刷新
     */
    public final void removeItem(List<AppInfo> appInfos, int position) {
        // The list passed in must already lack the removed item, so the adapter's count matches
        // what notifyItemRemoved announces.
        appAdapter.setData(appInfos);
        appAdapter.notifyItemRemoved(position);
    }

    public final void insertItem(List<AppInfo> appInfos, int position) {
        appAdapter.setData(appInfos);
        appAdapter.notifyItemInserted(position);
        // Only an insertion at the top scrolls the list: an item added at index 0 is brought into
        // view, while one added at index 5 leaves the scroll position unchanged.
        if (position == 0 && mRecyclerView != null) { //新增
            mRecyclerView.smoothScrollToPosition(position);
        }
    }

    /**
     * 跳转进来
     */
    public static void launch(Context context) {
        // A null context is ignored and nothing is launched.
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, UninstallAppActivity.class);
        context.startActivity(intent);
    }
}
