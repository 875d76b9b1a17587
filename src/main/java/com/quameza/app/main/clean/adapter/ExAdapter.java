/*
 * Binds a list of CleanGroup rows, each with CleanItem children, into an expandable RecyclerView
 * list built on BaseGroupAdapter. Group rows show a select icon and an expand indicator, and child
 * rows show the item's icon, texts, size and a select icon. Tapping a child flips its flag, works
 * out again whether its group is fully selected and redraws the whole list. selectAll sets the
 * first group and all its children at once. The OnItemClickListener only hears about clicks, while
 * the selection flags are written into the CleanGroup and CleanItem objects themselves.
 */
package com.quameza.app.main.clean.adapter;

import app.core.BaseGroupAdapter;
import app.core.CleanGroup;
import app.core.CleanItem;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.xtools.clean.mmmaster.lite.R;

import java.util.ArrayList;
import java.util.List;

public class ExAdapter extends BaseGroupAdapter<CleanGroup, CleanItem, ExAdapter.GroupViewHolder, ExAdapter.VideoChildViewHolder> {
    public Context context;

    public ArrayList<CleanGroup> groups;

    public OnItemClickListener listener;

    /**
     * A null list gives an empty adapter with no current group. Otherwise the groups are copied
     * into a new list, so later adds or removes on the caller's list do not reach the adapter.
     */
    public ExAdapter(Context context, List<CleanGroup> list) {
        this.context = context;
        groups = new ArrayList<>();
        if (list == null) {
            return;
        }
        groups.addAll(list);
        // Only a non-empty list sets a current group, and it is the first one.
        if (groups.size() > 0) {
            setCurrentGroup(groups.get(0));
        }
    }

    @Override
    public CleanGroup getGroup(int position) {
        return groups.get(position);
    }

    @Override
    public GroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_video_clean_group, parent,
                false);
        return new GroupViewHolder(view);
    }

    @Override
    public int getGroupCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public void onBindGroupViewHolder(GroupViewHolder holder, final CleanGroup group, boolean expand, int position) {
        if (group==null)return;

        Log.e("klt", "onBindChildViewHolder: group : "+group.isSelected() );
        //选中状态显示 未选中状态显示
        holder.selectStatusView.setImageResource(group.isSelected()?R.drawable.icon_wechat_select:R.drawable.icon_wechat_unselect);
        //是否展开状态
        holder.indicatorView.setImageResource(expand?R.drawable.ic_unexpanded:R.drawable.ic_expand);

        // The click changes nothing here and only reports the group's flag before any change. For
        // example, a listener that calls selectAll(wasSelected) clears everything when the group
        // was selected.
        holder.selectStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onGroupSelectChanged(group.isSelected());
                }
            }
        });
    }

    @Override
    public VideoChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_video_clean_child, parent,
                false);
        return new VideoChildViewHolder(view);
    }

    @Override
    public void onBindChildViewHolder(VideoChildViewHolder holder, CleanGroup group, CleanItem item, int position) {
        if (group==null|| item ==null)return;

        Log.e("klt", "onBindChildViewHolder: item : "+item.isSelected() );

        holder.ivIcon.setImageResource(item.getIconRes());
        holder.tvTitle.setText(item.getTitle());
        holder.tvSubTitle.setText(item.getSubTitle());
        holder.tvSize.setText(item.getSizeText());
        holder.ivJiantou.setImageResource(item.isSelected()?R.drawable.icon_wechat_select:R.drawable.icon_wechat_unselect);
        // The position and item are fixed when the row is bound, so onChildClick reports the
        // bind-time position. The listener is told before the item's flag flips.
        holder.rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onChildClick(position);
                }

                item.setSelected(!item.isSelected());
                List<CleanItem> items = group.getChildren();
                // The group counts as fully selected unless some child is unselected, so a null or
                // empty child list leaves it selected. Children [selected, unselected] give false.
                boolean isAllSelect = true;
                if (items != null && items.size() > 0) {
                    for (CleanItem itemChild : items) {
                        if (!itemChild.isSelected()) {
                            isAllSelect = false;
                        }
                    }
                }
                if (group != null) {
                    group.setSelected(isAllSelect);
                }
                // A full refresh is used so the group row's select icon is redrawn along with the
                // tapped child.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * 全选/全不选
     * @param isAllNoSelect 是否是全不选
     */
    public void selectAll(boolean isAllNoSelect) {
        // Only the first group and its children change, and any later groups keep their flags.
        // selectAll(true) clears them and selectAll(false) selects them.
        boolean checkStatus = !isAllNoSelect;
        if (groups!=null && groups.size()>0){
            groups.get(0).setSelected(checkStatus);
            List<CleanItem> items = groups.get(0).getChildren();
            if (items != null && items.size() > 0){
                for (CleanItem item : items) {
                    item.setSelected(checkStatus);
                }
            }
        }
        notifyDataSetChanged();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    /****************************Group父类布局*******************************/
    public class GroupViewHolder extends BaseGroupAdapter.BaseGroupViewHolder {

        public ImageView indicatorView;
        public ImageView selectStatusView;
        public GroupViewHolder(View itemView) {
            super(itemView);
            indicatorView = itemView.findViewById(R.id.iv_indicator);
            selectStatusView = itemView.findViewById(R.id.iv_select_status);
        }

        @Override
        public void updateIndicator(RecyclerView.Adapter adapter, boolean isExpand) {
            indicatorView.setImageResource(isExpand?R.drawable.ic_unexpanded:R.drawable.ic_expand);
        }

    }

    /****************************子类*******************************/
    public class VideoChildViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivIcon;
        public ImageView ivJiantou;
        public RelativeLayout rlRoot;
        public TextView tvSize;
        public TextView tvSubTitle;
        public TextView tvTitle;

        public VideoChildViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onChildClick(int itemPosition);

        void onGroupSelectChanged(boolean wasSelected);
    }
}
