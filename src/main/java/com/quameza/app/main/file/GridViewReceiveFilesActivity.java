/*
 * Lists the received files that FileScanner reports and lets the user select and delete them.
 * setupContent either shows the empty placeholder and stops, or gets FileManager, registers
 * fileListener and builds the adapter. Each row's check box and the select-all box change
 * FileManager's selection, and fileListener turns each change into the shown count and byte total.
 * The delete button asks for confirmation, then removes the selected files from the list and
 * through FileManager. onDestroy removes the listener and clears the selection; it does so only
 * when FileManager was obtained.
 */
package com.quameza.app.main.file;

import app.core.BaseActivity;
import app.core.ConfirmDialog;
import app.core.FileManager;
import app.core.FileScanner;
import app.core.FileSizeFormatter;
import app.core.FileUtils;
import app.core.SelectionCallback;
import app.core.ServiceLocator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quameza.app.bean.FileItem;
import com.xtools.clean.mmmaster.lite.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * The chat voice screen's sibling over the files received in chats: lists them with date and
 * size, keeps the selected count and byte total, and deletes the selection after confirmation.
 */
public class GridViewReceiveFilesActivity extends BaseActivity {
    public GridView gridFragment;
    public TextView tvSizeSelect;
    public TextView tvSelectSize;
    public CheckBox checkboxAll;
    public TextView tvBarTitle;
    public ImageView ivClose;
    public TextView tvDetailDelete;
    public RelativeLayout gridFragmentNull;
    public LinearLayout linBottom;
    /**
     * The running selection totals. The listener changes them by one file at a time, selectAll
     * sets them outright, and resetTotals sets them to zero.
     */
    public long selectedSize = 0;
    public long selectedCount = 0;
    public long totalSize;
    public FileManager fileManager;
    public List<File> files;
    public ReceiveFileAdapter adapter;
    public SelectionCallback fileListener = new SelectionCallback() {
        @Override
        public void onSelectionChanged(List<File> selectedFiles, File selectedFile) {
            // Returns without effect while the count view is still null or no list is passed.
            if (tvSizeSelect == null || selectedFiles == null) {
                return;
            }
            // An empty selection zeroes both totals instead of subtracting, so any drift from
            // earlier calls is cleared as well.
            if (selectedFiles.size() == 0) {
                resetTotals();
                return;
            }
            tvSizeSelect.setText("" + selectedFiles.size());
            // Compares the new list size with the old count to decide whether selectedFile was
            // added or removed. For example, with selectedCount 2 and 3 files in the list, the
            // count becomes 3 and the file's size is added. With 1 file in the list, the count
            // becomes 1 and the size is subtracted. Each call moves the totals by one file only.
            if (selectedFiles.size() > selectedCount) {
                selectedCount++;
                selectedSize += FileUtils.getFileSize(selectedFile.getPath());
            } else {
                selectedCount--;
                selectedSize -= FileUtils.getFileSize(selectedFile.getPath());
            }
            tvSelectSize.setText(FileSizeFormatter.formatSize(selectedSize));
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_gridview;
    }

    @Override
    public void setupContent() {
        tvBarTitle.setText(getString(R.string.receive_files));
        FileScanner.FileCategories categories = FileScanner.getInstance().getReceiveCategories();
        totalSize = categories.getTotalSize();
        files = categories.getFiles();
        ivClose.setOnClickListener(v -> finish());
        // With no files, the method returns before fileManager is set, so no listener is
        // registered and onDestroy skips its cleanup.
        if (files.isEmpty()) {
            gridFragmentNull.setVisibility(View.VISIBLE);
            gridFragment.setVisibility(View.GONE);
            tvDetailDelete.setBackground(getResources().getDrawable(R.drawable.bg_fun_btn_gray));
            return;
        }
        fileManager = ServiceLocator.getInstance().getService(FileManager.class);
        fileManager.addListener(fileListener);
        adapter = new ReceiveFileAdapter(this, fileManager.toFileItems(files));
        gridFragment.setAdapter(adapter);
        // Checking the box selects every row and unchecking it clears all of them. Either way,
        // FileManager's selection and the totals are updated as well.
        checkboxAll.setOnCheckedChangeListener((button, checked) -> {
            if (checked) {
                adapter.selectAll();
            } else {
                adapter.deselectAll();
            }
        });
        tvDetailDelete.setOnClickListener(view -> {
            // The dialog opens only while selectedCount is above zero; otherwise the click does
            // nothing.
            ConfirmDialog confirmDialog = selectedCount == 0 ? null : ConfirmDialog.newInstance(this);
            if (confirmDialog == null) {
                return;
            }
            confirmDialog.setOnButtonClickListener(which -> {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // The selected list is read first because deselectAll below clears it. The
                    // rows are rebuilt from the remaining files before the deletion runs, and the
                    // totals are reset afterwards.
                    List<File> selected = fileManager.getSelectedFiles();
                    files.removeAll(selected);
                    adapter.updateItems(fileManager.toFileItems(files));
                    fileManager.deleteFiles(selected);
                    adapter.deselectAll();
                }
            });
            confirmDialog.show();
        });
        gridFragmentNull.setVisibility(View.GONE);
        gridFragment.setVisibility(View.VISIBLE);
    }

    /**
     * Writes the zero texts directly rather than formatting a size of zero.
     */
    private void resetTotals() {
        selectedCount = 0L;
        selectedSize = 0L;
        tvSizeSelect.setText("0");
        tvSelectSize.setText("0KB");
    }

    @Override
    public void onDestroy() {
        // fileManager stays null when the screen opened with no files.
        if (fileManager != null) {
            fileManager.removeListener(fileListener);
            fileManager.clearSelectedFiles();
        }
        super.onDestroy();
    }

    /**
     * One row per received file: icon, name, date, size and a check box tied to FileManager's
     * selection.
     */
    public class ReceiveFileAdapter extends BaseAdapter {
        public List<FileItem> items;
        public LayoutInflater inflater;

        public ReceiveFileAdapter(Context context, List<FileItem> items) {
            this.items = items;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        @SuppressLint({"ViewHolder"})
        public View getView(int position, View view, ViewGroup parent) {
            // A new row is inflated on every call rather than reusing the given view. Each row
            // gets a fixed height of 210 pixels.
            View row = inflater.inflate(R.layout.gridview_activity_item, null);
            row.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 210));
            FileItem item = items.get(position);
            ((ImageView) row.findViewById(R.id.img_center)).setImageResource(R.drawable.icon_wenjian);
            CheckBox checkBox = row.findViewById(R.id.checkbox_gridview);
            // The check state is restored before the listener is attached, so showing a row never
            // changes the selection.
            checkBox.setChecked(item.isSelect());
            checkBox.setOnCheckedChangeListener((button, checked) -> {
                item.setSelect(checked);
                // The item's flag is updated first, so the redraw shows the new state. FileManager
                // is told afterwards.
                notifyDataSetChanged();
                if (checked) {
                    fileManager.selectFile(item.getFile());
                } else {
                    fileManager.unselectFile(item.getFile());
                }
            });
            ((TextView) row.findViewById(R.id.tv_title)).setText(item.getFile().getName());
            // Shows the file's last-modified time as year-month-day.
            String time = new SimpleDateFormat("yyyy-MM-dd").format(new Date(item.getFile().lastModified()));
            ((TextView) row.findViewById(R.id.tv_time)).setText(time);
            ((TextView) row.findViewById(R.id.tv_file_size)).setText(FileSizeFormatter.formatFileSize(item.getFile().getPath()));
            return row;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Replaces the contents of the list the adapter already holds, so the adapter keeps the
         * same list object.
         */
        public void updateItems(List<FileItem> newItems) {
            items.clear();
            items.addAll(newItems);
            notifyDataSetChanged();
        }

        public void deselectAll() {
            for (FileItem item : items) {
                item.setSelect(false);
            }
            // Clears FileManager's selection and resets the totals directly, without going through
            // the per-file listener path.
            fileManager.clearSelectedFiles();
            resetTotals();
            notifyDataSetChanged();
        }

        public void selectAll() {
            // FileManager's selection is cleared first, so selectFiles starts from empty. The
            // totals are then set in one step: the count from the rows and the byte size from the
            // files list, which updateItems keeps in step with the rows.
            fileManager.clearSelectedFiles();
            for (FileItem item : items) {
                item.setSelect(true);
            }
            selectedCount = items.size();
            selectedSize = FileScanner.sizeOf(files);
            fileManager.selectFiles(files);
            tvSizeSelect.setText("" + selectedCount);
            tvSelectSize.setText(FileSizeFormatter.formatSize(selectedSize));
            notifyDataSetChanged();
        }
    }
}
