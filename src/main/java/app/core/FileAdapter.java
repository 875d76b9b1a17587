/*
 * Flattens a list of file groups into RecyclerView rows. itemAt maps a row index to a group, a
 * file or null, and getItemCount, getItemViewType and the bind step all rely on that mapping.
 * Group and file rows share the Holder class but use different layouts. The trailing row exists
 * only while a factory is set, and the factory builds and binds it. Toggling a check changes the
 * DeepScanFile itself, so group selected sizes follow.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xtools.clean.mmmaster.lite.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The deep scan's list: each group's title row, then one row per file; a tap on a file row checks
 * or unchecks it. The SelectionListener hears of every change of what is checked, added groups
 * included. When a ViewHolderFactory is set, its row closes the list.
 */
public class FileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_GROUP = 0;
    public static final int TYPE_FILE = 1;
    public static final int TYPE_FOOTER = 2;

    /**
     * Public and handed out as is; changes made through it are not announced to the RecyclerView.
     */
    public final List<FileGroupItem> groups = new ArrayList<>();
    public SelectionListener selectionListener;
    public ViewHolderFactory viewHolderFactory;

    public interface SelectionListener {
        void onSelectionChanged();
    }

    public void setSelectionListener(SelectionListener listener) {
        selectionListener = listener;
    }

    public void setViewHolderFactory(ViewHolderFactory factory) {
        viewHolderFactory = factory;
        // Setting or clearing the factory adds or removes the trailing row, so the whole list is
        // refreshed.
        notifyDataSetChanged();
    }

    public List<FileGroupItem> getGroups() {
        return groups;
    }

    public void addGroup(FileGroupItem group) {
        groups.add(group);
        notifyDataSetChanged();
        // The listener is told even though no check changed, so totals shown elsewhere can take in
        // the new group.
        selectionChanged();
    }

    public final void selectionChanged() {
        if (selectionListener != null) {
            selectionListener.onSelectionChanged();
        }
    }

    /** The group or the file at a row; null for the factory row. */
    public final Object itemAt(int position) {
        // row is the index of the current group's title row. With groups of 2 and 3 files: row 0
        // is group one, rows 1 and 2 are its files, row 3 is group two, rows 4 to 6 are its files,
        // and row 7 is the factory row. For position 4, row becomes 3 and file 4 - 3 - 1 = 0 is
        // returned.
        int row = 0;
        for (FileGroupItem group : groups) {
            if (position == row) {
                return group;
            }
            if (position <= row + group.getItems().size()) {
                return group.getItems().get(position - row - 1);
            }
            row += 1 + group.getItems().size();
        }
        return null;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (FileGroupItem group : groups) {
            count += 1 + group.getItems().size();
        }
        // One extra row for the factory.
        return viewHolderFactory == null ? count : count + 1;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = itemAt(position);
        if (item == null) {
            return TYPE_FOOTER;
        }
        return item instanceof FileGroupItem ? TYPE_GROUP : TYPE_FILE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_GROUP) {
            return new Holder(inflater.inflate(R.layout.item_clean_group, parent, false));
        }
        if (viewType == TYPE_FILE) {
            return new Holder(inflater.inflate(R.layout.item_video_clean_child, parent, false));
        }
        // Only the footer type reaches this line, and that row exists only while viewHolderFactory
        // is set.
        return viewHolderFactory.createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object item = itemAt(position);
        if (item == null) {
            viewHolderFactory.bindViewHolder(holder);
            return;
        }
        // Group rows set only the title and size; the other Holder views are left untouched.
        Holder row = (Holder) holder;
        if (item instanceof FileGroupItem) {
            FileGroupItem group = (FileGroupItem) item;
            row.tvTitle.setText(group.getTitle());
            row.tvSize.setText(SizeFormatter.format(group.getTotalSize(), true));
            return;
        }
        DeepScanFile file = (DeepScanFile) item;
        row.tvTitle.setText(file.getFile().getName());
        row.tvSubTitle.setText(file.getFile().getParent());
        row.tvSize.setText(SizeFormatter.format(file.getSize(), true));
        row.ivIcon.setImageResource(R.drawable.icon_lajiwenjian);
        row.ivSelect.setImageResource(file.isChecked() ? R.drawable.icon_wechat_select
                : R.drawable.icon_wechat_unselect);
        // The click flips the file's own checked flag, rebinds this row so the select icon
        // updates, then tells the listener.
        row.itemView.setOnClickListener(v -> {
            file.setChecked(!file.isChecked());
            notifyItemChanged(position);
            selectionChanged();
        });
    }

    /**
     * Looks up all five views in whichever layout it gets; a view that layout lacks stays null.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public ImageView ivIcon;
        public TextView tvTitle;
        public TextView tvSubTitle;
        public TextView tvSize;
        public ImageView ivSelect;

        public Holder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvSubTitle = itemView.findViewById(R.id.tv_sub_title);
            tvSize = itemView.findViewById(R.id.tv_size);
            ivSelect = itemView.findViewById(R.id.iv_jiantou);
        }
    }
}
