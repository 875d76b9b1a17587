/*
 * Backs the boost checklist with a list that the screen owns. loadRunningApps builds the list from
 * the running processes, the screen passes it in, and the adapter reads and toggles those same
 * RunningApp objects in place. Each row tap flips one app's check, redraws that row and runs
 * checkListener, so the screen can read getCheckedSize and canBoost again. getApps returns that
 * list itself, which the screens walk to stop the checked apps.
 */
package com.quameza.app.main.boost;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.core.PackageUtils;
import app.core.ProcessUtil;
import app.core.SizeFormatter;

import com.xtools.clean.mmmaster.lite.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The checklist of running apps on the boost screens: icon, name, memory and a check box; a tap on
 * a row toggles it and tells the screen to redo its total.
 */
public class RunningAppAdapter extends RecyclerView.Adapter<RunningAppAdapter.AppViewHolder> {
    private final List<RunningApp> apps;
    private final Runnable checkListener;

    public RunningAppAdapter(List<RunningApp> apps, Runnable checkListener) {
        this.apps = apps;
        this.checkListener = checkListener;
    }

    /**
     * The user apps with a running process, by package, each with the memory of its processes.
     * System apps and the packages ProcessUtil.killAllBackground leaves alone (google, android,
     * facebook, this app) are skipped.
     */
    public static List<RunningApp> loadRunningApps(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        PackageManager pm = context.getPackageManager();
        String self = PackageUtils.getPackageName(context);
        // The LinkedHashMap merges all processes of one package into a single entry and keeps the
        // order in which packages were first seen.
        Map<String, RunningApp> apps = new LinkedHashMap<>();
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return new ArrayList<>();
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // When pkgList is null, the process name is used as the package name. A name such as
            // com.example.app:remote will not resolve in the lookup below and is skipped.
            String[] packages = process.pkgList != null ? process.pkgList : new String[]{process.processName};
            for (String pkg : packages) {
                // These are plain substring checks: any package whose name contains one of these
                // words, or this app's package name, is dropped. For example, com.android.chrome
                // is dropped because it contains "android".
                if (TextUtils.isEmpty(pkg) || pkg.contains("google") || pkg.contains("android")
                        || pkg.contains("facebook") || pkg.contains(self)) {
                    continue;
                }
                RunningApp app = apps.get(pkg);
                if (app == null) {
                    ApplicationInfo info;
                    try {
                        info = pm.getApplicationInfo(pkg, 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        continue;
                    }
                    if ((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                        continue;
                    }
                    app = new RunningApp();
                    app.setPackageName(pkg);
                    app.setAppName(pm.getApplicationLabel(info).toString());
                    app.setIcon(pm.getApplicationIcon(info));
                    apps.put(pkg, app);
                }
                // Memory is added per package. A process whose pkgList names two packages and uses
                // 40 MB adds 40 MB to each of them.
                app.setSize(app.getSize() + ProcessUtil.getProcessMemory(context, process.pid));
            }
        }
        // Returns a new list in first-seen order, which is empty when no user app is running.
        return new ArrayList<>(apps.values());
    }

    public List<RunningApp> getApps() {
        return apps;
    }

    /** The checked apps' memory in bytes. */
    public long getCheckedSize() {
        // Unchecked apps add nothing, so the result is 0 when nothing is checked or the list is
        // empty.
        long total = 0;
        for (RunningApp app : apps) {
            if (app.isChecked()) {
                total += app.getSize();
            }
        }
        return total;
    }

    /**
     * Whether the boost button works: some app is checked, or there is no app to pick and the
     * screen goes straight on to its animation.
     */
    public boolean canBoost() {
        for (RunningApp app : apps) {
            if (app.isChecked()) {
                return true;
            }
        }
        // This line is reached only when nothing is checked. It returns true for an empty list and
        // false when apps exist but all are unchecked.
        return apps.isEmpty();
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_boost_app, parent, false);
        return new AppViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        RunningApp app = apps.get(position);
        holder.ivIcon.setImageDrawable(app.getIcon());
        holder.tvName.setText(app.getAppName());
        holder.tvSize.setText(SizeFormatter.format(app.getSize(), true));
        holder.cbCheck.setChecked(app.isChecked());
        // The listener is set on every bind, so it always toggles the app currently shown in this
        // row.
        holder.itemView.setOnClickListener(v -> {
            app.setChecked(!app.isChecked());
            // The position is read at tap time, so the redraw targets the row's current place even
            // if the list shifted after binding.
            notifyItemChanged(holder.getAdapterPosition());
            // This runs after the flip, so the screen's total already reflects the new check
            // state.
            checkListener.run();
        });
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    static class AppViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivIcon;
        final TextView tvName;
        final TextView tvSize;
        final CheckBox cbCheck;

        /**
         * Looks up the four views once per holder, so each bind only sets their values.
         */
        AppViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvName = itemView.findViewById(R.id.tv_name);
            tvSize = itemView.findViewById(R.id.tv_size);
            cbCheck = itemView.findViewById(R.id.cb_check);
        }
    }
}
