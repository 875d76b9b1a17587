/*
 * Shows scan results as a two-level list through BaseGroupAdapter. setGroups keeps the groups here
 * for getGroup, getGroupCount and the size sums, and also passes them to setData. expandGroup
 * hands a group to setCurrentGroup. Sizes are not stored; they are summed from the children on
 * each call or bind. Only the group whose title equals CleanPresenter.GROUP_SAFE shows pick icons;
 * other groups hide theirs, and their children show an expand icon instead.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quameza.app.bean.wechat.IWeChatGroupItem;
import com.quameza.app.bean.wechat.WeChatResultChildBean;
import com.xtools.clean.mmmaster.lite.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The WeChat clean result list: each group row with its size and pick mark, and under an expanded
 * group its rows. Rows of "放心清理" show a pick mark; the others an arrow, as they open a screen.
 */
public class WeChatResultAdapter extends BaseGroupAdapter<IWeChatGroupItem, WeChatResultChildBean, WeChatResultAdapter.GroupHolder, WeChatResultAdapter.ChildHolder> {
    /**
     * Starts empty, so the counts and sums give 0 before setGroups is called.
     */
    private List<IWeChatGroupItem> groups = new ArrayList<>();

    public void setGroups(List<IWeChatGroupItem> groups) {
        // The caller's list is kept by reference, so later selection changes in its beans show up
        // in the sums.
        this.groups = groups;
        setData(groups);
    }

    public void expandGroup(IWeChatGroupItem group) {
        setCurrentGroup(group);
    }

    /** All rows' bytes. */
    public long calculateTotalSize() {
        // Counts every child, picked or not: children of 100 and 250 bytes give 350.
        long size = 0;
        for (IWeChatGroupItem group : groups) {
            for (WeChatResultChildBean child : group.getChildren()) {
                size += child.getSize();
            }
        }
        return size;
    }

    /** The picked rows' bytes. */
    public long getSelectedSize() {
        long size = 0;
        for (IWeChatGroupItem group : groups) {
            for (WeChatResultChildBean child : group.getChildren()) {
                // Only the child's own flag counts here. A group's isSelect does not add its
                // children.
                if (child.isSelect()) {
                    size += child.getSize();
                }
            }
        }
        return size;
    }

    @Override
    public IWeChatGroupItem getGroup(int position) {
        return groups.get(position);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public GroupHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        return new GroupHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wechat_group, parent, false));
    }

    @Override
    public void onBindGroupViewHolder(GroupHolder holder, IWeChatGroupItem group, boolean expand, int position) {
        // Summed again on each bind, so a rebound group row reflects its current children.
        long size = 0;
        for (WeChatResultChildBean child : group.getChildren()) {
            size += child.getSize();
        }
        holder.title.setText(group.getTitle());
        holder.size.setText(SizeFormatter.format(size, false));
        holder.select.setImageResource(group.isSelect() ? R.drawable.icon_wechat_select : R.drawable.icon_wechat_unselect);
        // INVISIBLE rather than GONE keeps the icon's space, so group rows stay aligned.
        holder.select.setVisibility(CleanPresenter.GROUP_SAFE.equals(group.getTitle()) ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public ChildHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return new ChildHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wechat_child, parent, false));
    }

    @Override
    public void onBindChildViewHolder(ChildHolder holder, IWeChatGroupItem group, WeChatResultChildBean child, int position) {
        holder.title.setText(child.getTitle());
        holder.size.setText(SizeFormatter.format(child.getSize(), false));
        // Compared by title string, so a group counts as the safe group only if its title equals
        // GROUP_SAFE exactly.
        if (CleanPresenter.GROUP_SAFE.equals(group.getTitle())) {
            holder.select.setImageResource(child.isSelect() ? R.drawable.icon_wechat_select : R.drawable.icon_wechat_unselect);
        } else {
            holder.select.setImageResource(R.drawable.ic_expand);
        }
    }

    public static class GroupHolder extends BaseGroupAdapter.BaseGroupViewHolder {
        final TextView title;
        final TextView size;
        final ImageView select;

        GroupHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            size = itemView.findViewById(R.id.tv_size);
            select = itemView.findViewById(R.id.iv_select);
        }

        /**
         * Left empty: group rows have no expand indicator to update.
         */
        @Override
        public void updateIndicator(RecyclerView.Adapter adapter, boolean isExpand) {
        }
    }

    public static class ChildHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView size;
        final ImageView select;

        ChildHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            size = itemView.findViewById(R.id.tv_size);
            select = itemView.findViewById(R.id.iv_select);
        }
    }
}
