/*
 * Shows a list of AppInfo as rows of icon, name and formatted size, reading the list by position
 * each time a row is bound. Tapping a row opens an AppDetailDialog filled from the same AppInfo.
 * Tapping the uninstall view hands the package to the system's delete activity. setData only swaps
 * the list reference, so whoever calls it must also notify the RecyclerView.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quameza.app.main.appmanager.AppDetailDialog;
import com.xtools.clean.mmmaster.lite.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The app manager's rows: icon, name and size. A row opens its AppDetailDialog; the uninstall
 * button asks the system to remove the package.
 */
public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppViewHolder> {
    /**
     * May be null; getItemCount then reports 0, so no row is ever bound against it.
     */
    private List<AppInfo> data;
    private final Context context;

    public AppListAdapter(List<AppInfo> data, Context context) {
        this.data = data;
        this.context = context;
    }

    /**
     * No notify call is made here, so rows already on screen keep their old content until the
     * caller notifies.
     */
    public void setData(List<AppInfo> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AppViewHolder(LayoutInflater.from(context).inflate(R.layout.item_app_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        AppInfo app = data.get(position);
        // Formatted once and reused, so the row and the dialog show the same size text.
        String size = FileSizeFormatter.formatSize(app.getSize());
        holder.icon.setImageDrawable(app.getIcon());
        holder.name.setText(StringUtils.safeText(app.getAppName()));
        holder.size.setText(size);
        // The dialog gets the raw app name rather than the safeText form; install time is read as
        // epoch milliseconds and shown as year-month-day in the default locale.
        holder.itemView.setOnClickListener(v -> new AppDetailDialog(context).showAppInfo(app.getIcon(), app.getAppName(),
                size, app.getPackageName(), app.getVersionName(),
                new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(app.getInstallTime()))));
        // The list is not changed here; a removed app stays in data until setData is called.
        holder.uninstall.setOnClickListener(v ->
                context.startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + app.getPackageName()))));
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public static class AppViewHolder extends BaseViewHolder {
        final ImageView icon;
        final TextView name;
        final TextView size;
        final TextView uninstall;

        AppViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_icon);
            name = itemView.findViewById(R.id.tv_name);
            size = itemView.findViewById(R.id.tv_size);
            uninstall = itemView.findViewById(R.id.tv_uninstall);
        }
    }
}
