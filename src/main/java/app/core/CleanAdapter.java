/*
 * Fills BaseGroupAdapter's hooks from the base data list of CleanGroup. Group rows show title,
 * size text, a selection mark and the expand indicator; child rows show icon, titles, size and
 * mark. Expansion and the tap routing come from the base class. The marks are only drawn from each
 * model's selected flag; changing them is left to the click listener, followed by a notify.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xtools.clean.mmmaster.lite.R;

import java.util.List;

/**
 * The junk scan's list: one row per CleanGroup (title, size, check mark), its CleanItem rows
 * below it while expanded.
 */
public class CleanAdapter extends BaseGroupAdapter<CleanGroup, CleanItem,
        CleanAdapter.GroupHolder, CleanAdapter.ChildHolder> {

    /** A null list starts empty. */
    public CleanAdapter(List<CleanGroup> groups) {
        // setData copies the list, so later changes to the caller's list don't show until it is
        // set again.
        setData(groups);
    }

    @Override
    public CleanGroup getGroup(int position) {
        // Receives the group index, not the adapter position; the base class's locate does that
        // mapping.
        return data.get(position);
    }

    @Override
    public int getGroupCount() {
        return data.size();
    }

    @Override
    public GroupHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        return new GroupHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_clean_group, parent, false));
    }

    @Override
    public void onBindGroupViewHolder(GroupHolder holder, CleanGroup group, boolean expand, int position) {
        holder.tvTitle.setText(group.getTitle());
        holder.tvSize.setText(group.getSizeText());
        holder.ivSelect.setImageResource(group.isSelected() ? R.drawable.icon_wechat_select
                : R.drawable.icon_wechat_unselect);
        // Sets the indicator on every bind, so a recycled holder doesn't keep the arrow of the
        // group it showed before.
        holder.updateIndicator(this, expand);
    }

    @Override
    public ChildHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return new ChildHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_video_clean_child, parent, false));
    }

    @Override
    public void onBindChildViewHolder(ChildHolder holder, CleanGroup group, CleanItem item, int position) {
        holder.ivIcon.setImageResource(item.getIconRes());
        holder.tvTitle.setText(item.getTitle());
        holder.tvSubTitle.setText(item.getSubTitle());
        holder.tvSize.setText(item.getSizeText());
        holder.ivSelect.setImageResource(item.isSelected() ? R.drawable.icon_wechat_select
                : R.drawable.icon_wechat_unselect);
    }

    public static class GroupHolder extends BaseGroupAdapter.BaseGroupViewHolder {
        public TextView tvTitle;
        public TextView tvSize;
        public ImageView ivSelect;
        public ImageView ivIndicator;

        public GroupHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvSize = itemView.findViewById(R.id.tv_size);
            ivSelect = itemView.findViewById(R.id.iv_select_status);
            ivIndicator = itemView.findViewById(R.id.iv_indicator);
        }

        @Override
        public void updateIndicator(RecyclerView.Adapter adapter, boolean isExpand) {
            ivIndicator.setImageResource(isExpand ? R.drawable.ic_unexpanded : R.drawable.ic_expand);
        }
    }

    public static class ChildHolder extends RecyclerView.ViewHolder {
        public ImageView ivIcon;
        public TextView tvTitle;
        public TextView tvSubTitle;
        public TextView tvSize;
        public ImageView ivSelect;

        public ChildHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvSubTitle = itemView.findViewById(R.id.tv_sub_title);
            tvSize = itemView.findViewById(R.id.tv_size);
            ivSelect = itemView.findViewById(R.id.iv_jiantou);
        }
    }
}
