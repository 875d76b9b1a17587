/*
 * Builds three scan-status rows and keeps one count of rows still scanning; binding compares each
 * row's position with that count to choose a spinner or a check mark. The title list starts empty,
 * so init must run before any row shows. After that, updateProgress moves the boundary and redraws
 * every row.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xtools.clean.mmmaster.lite.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The WeChat clean screen's placeholder rows while it scans: one per kind of file, each with a
 * spinner until updateProgress says it is done. updateProgress(n) leaves the last n rows spinning.
 */
public class WeChatScanAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private final List<String> titles = new ArrayList<>();
    private int pending;

    public void init() {
        titles.clear();
        // Three rows in a fixed order: the safe group, then video and image joined by "/", then
        // voice and received.
        titles.addAll(Arrays.asList(CleanPresenter.GROUP_SAFE, CleanPresenter.CHILD_VIDEO + "/" + CleanPresenter.CHILD_IMAGE,
                CleanPresenter.CHILD_VOICE + "/" + CleanPresenter.CHILD_RECEIVED));
        // Every row starts pending, so all three spin until the first updateProgress.
        pending = titles.size();
        notifyDataSetChanged();
    }

    public void updateProgress(int pending) {
        this.pending = pending;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wechat_scan, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Rows before titles.size() - pending are done. With 3 titles and pending 1, positions 0
        // and 1 show the check and position 2 spins. A pending of 3 or more makes every row spin,
        // and a pending of 0 or less marks every row done.
        boolean done = position < titles.size() - pending;
        ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(titles.get(position));
        holder.itemView.findViewById(R.id.pb_scanning).setVisibility(done ? View.GONE : View.VISIBLE);
        holder.itemView.findViewById(R.id.iv_done).setVisibility(done ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }
}
