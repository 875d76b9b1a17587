/*
 * Shows a list of ScanTask.ScanItem rows, each with an icon, a title and a status area that holds
 * either a spinning progress bar or a status image. setItems replaces the whole list and redraws
 * every row, and onBindViewHolder picks the status view from each item's done flag.
 */
package core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xtools.clean.mmmaster.lite.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The short-video scan's progress list: one row per ScanTask item, spinning until its part is
 * found, then ticked.
 */
public class VideoScanAdapter extends RecyclerView.Adapter<VideoScanAdapter.Holder> {
    public final Context context;
    /**
     * Starts empty, so getItemCount is 0 before setItems. The list is kept by reference, so
     * changes the caller makes to it show only after the next notify.
     */
    public List<ScanTask.ScanItem> items = new ArrayList<>();

    public VideoScanAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<ScanTask.ScanItem> items) {
        // A null list becomes an empty one, so getItemCount and onBindViewHolder never see null.
        this.items = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_video_scan, parent,
                false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ScanTask.ScanItem item = items.get(position);
        holder.ivIcon.setImageResource(item.iconRes);
        holder.tvTitle.setText(item.titleRes);
        // Exactly one of the two status views is visible: the bar while the item is pending, and
        // the image once done is true.
        holder.progressBar.setVisibility(item.done ? View.GONE : View.VISIBLE);
        holder.ivStatus.setVisibility(item.done ? View.VISIBLE : View.GONE);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public ImageView ivIcon;
        public TextView tvTitle;
        public ProgressBar progressBar;
        public ImageView ivStatus;

        public Holder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvTitle = itemView.findViewById(R.id.tv_title);
            progressBar = itemView.findViewById(R.id.progress_bar);
            ivStatus = itemView.findViewById(R.id.iv_status);
        }
    }
}
