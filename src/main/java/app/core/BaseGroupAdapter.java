package app.core;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter for expandable groups: each group is one row, followed by its children's
 * rows while it is expanded. A tap on a group row expands or collapses it; taps are also passed to
 * the GroupClickListener. When a ViewHolderFactory is set, its row closes the list.
 */
public abstract class BaseGroupAdapter<G extends BaseGroupAdapter.Group<C>, C,
        GVH extends BaseGroupAdapter.BaseGroupViewHolder, CVH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_GROUP = 0;
    public static final int TYPE_CHILD = 1;
    public static final int TYPE_FOOTER = 2;

    /** Groups set with setData; subclasses that keep their own list may ignore it. */
    public List<G> data = new ArrayList<>();
    /** The groups now shown with their children. */
    public List<G> expandedGroups = new ArrayList<>();
    public GroupClickListener<G, C> groupClickListener;
    public ViewHolderFactory viewHolderFactory;

    public abstract G getGroup(int position);

    public abstract int getGroupCount();

    public abstract GVH onCreateGroupViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindGroupViewHolder(GVH holder, G group, boolean expand, int position);

    public abstract CVH onCreateChildViewHolder(ViewGroup parent, int viewType);

    /**
     * The position is the row's adapter position (the group row before it counts).
     */
    public abstract void onBindChildViewHolder(CVH holder, G group, C child, int position);

    /** A null list shows no groups. */
    public void setData(List<G> groups) {
        data = groups == null ? new ArrayList<>() : new ArrayList<>(groups);
        notifyDataSetChanged();
    }

    /** Expands the group. */
    public void setCurrentGroup(G group) {
        if (group != null && !expandedGroups.contains(group)) {
            expandedGroups.add(group);
        }
        notifyDataSetChanged();
    }

    public void setGroupClickListener(GroupClickListener<G, C> listener) {
        groupClickListener = listener;
    }

    public void setViewHolderFactory(ViewHolderFactory factory) {
        viewHolderFactory = factory;
        notifyDataSetChanged();
    }

    public final List<C> childrenOf(G group) {
        if (group == null || !expandedGroups.contains(group) || group.getChildren() == null) {
            return new ArrayList<>();
        }
        return group.getChildren();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            count += 1 + childrenOf(getGroup(i)).size();
        }
        return viewHolderFactory == null ? count : count + 1;
    }

    /**
     * {group index, child index or -1 for the group row}; null for the factory row.
     */
    public final int[] locate(int position) {
        int row = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            if (row == position) {
                return new int[]{i, -1};
            }
            int size = childrenOf(getGroup(i)).size();
            if (position <= row + size) {
                return new int[]{i, position - row - 1};
            }
            row += 1 + size;
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        int[] place = locate(position);
        if (place == null) {
            return TYPE_FOOTER;
        }
        return place[1] < 0 ? TYPE_GROUP : TYPE_CHILD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_GROUP) {
            return onCreateGroupViewHolder(parent, viewType);
        }
        if (viewType == TYPE_CHILD) {
            return onCreateChildViewHolder(parent, viewType);
        }
        return viewHolderFactory.createViewHolder(parent);
    }

    /**
     * The row's click listeners are set before the subclass binds it, so a subclass may replace
     * them with its own.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int[] place = locate(position);
        if (place == null) {
            viewHolderFactory.bindViewHolder(holder);
            return;
        }
        final int groupPosition = place[0];
        final G group = getGroup(groupPosition);
        if (place[1] < 0) {
            final GVH groupHolder = (GVH) holder;
            final boolean expand = expandedGroups.contains(group);
            holder.itemView.setOnClickListener(v -> {
                boolean open = !expandedGroups.remove(group);
                if (open) {
                    expandedGroups.add(group);
                }
                groupHolder.updateIndicator(this, open);
                notifyDataSetChanged();
                if (groupClickListener != null) {
                    groupClickListener.onGroupClick(group, groupPosition);
                }
            });
            holder.itemView.setOnLongClickListener(v -> groupClickListener != null
                    && groupClickListener.onGroupLongClick(group, groupPosition));
            onBindGroupViewHolder(groupHolder, group, expand, groupPosition);
            return;
        }
        final int childPosition = place[1];
        final C child = group.getChildren().get(childPosition);
        holder.itemView.setOnClickListener(v -> {
            if (groupClickListener != null) {
                groupClickListener.onChildClick(group, child, childPosition);
            }
        });
        onBindChildViewHolder((CVH) holder, group, child, position);
    }

    /**
     * A group whose rows this adapter shows.
     */
    public interface Group<C> {
        List<C> getChildren();
    }

    /**
     * A group row; updateIndicator is called when a tap expands or collapses it.
     */
    public abstract static class BaseGroupViewHolder extends RecyclerView.ViewHolder {

        public BaseGroupViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void updateIndicator(RecyclerView.Adapter adapter, boolean isExpand);
    }

    /**
     * Taps on group and child rows. onGroupViewClick and onGroupCheckChanged are for group rows
     * with a view or check mark of their own, which a subclass wires up.
     */
    public interface GroupClickListener<G, C> {
        void onGroupClick(G group, int groupPosition);

        void onChildClick(G group, C child, int childPosition);

        void onGroupViewClick(G group, View view, int groupPosition);

        boolean onGroupLongClick(G group, int groupPosition);

        boolean onGroupCheckChanged(G group, boolean isChecked, int groupPosition);
    }
}
