/*
 * Lists the files from FileScanner's categories in a grid, lets the user tick them one by one or
 * all at once, and deletes the ticked ones after a confirm dialog. Selection is kept in three
 * places that must stay in step: each FileItem's flag, the FileManager's selected list, and the
 * activity's selectedCount and selectedSize. fileListener updates the two counters from the
 * FileManager's callbacks, and selectAll, deselectAll and the delete handler overwrite them
 * directly. setupContent reads the scan, builds the adapter and wires the buttons only when files
 * exist. onDestroy removes the listener and clears the selection.
 */
package com.quameza.app.main.file;

import app.core.BaseActivity;
import app.core.BaseAppCompatDialog;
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
import android.os.Build;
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

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.quameza.app.bean.FileItem;
import com.quameza.app.main.file.dialog.VoiceDialog;
import com.xtools.clean.mmmaster.lite.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class GridViewChatVoiceActivity extends BaseActivity {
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
     * Running sum of FileUtils.getFileSize over the ticked files, shown through
     * FileSizeFormatter.formatSize.
     */
    public long selectedSize = 0;
    /**
     * Count of ticked files as last known here. fileListener compares it with the FileManager's
     * list size to tell an add from a remove.
     */
    public long selectedCount = 0;
    /**
     * The scan's total, lowered by selectedSize after each delete. selectAll shows it as the size
     * of everything.
     */
    public long totalSize;
    public FileManager fileManager;
    public List<File> files;
    public GridViewChatVoiceActivity.VoiceFileAdapter adapter;
    public SelectionCallback fileListener = new SelectionCallback() {
        @Override
        public void onSelectionChanged(List<File> selectedFiles, File selectedFile) {
            if (GridViewChatVoiceActivity.this.tvSizeSelect != null && GridViewChatVoiceActivity.this.tvSelectSize != null && selectedFiles != null) {
                // An empty selection resets both counters directly, whatever selectedFile is.
                if (selectedFiles.size() == 0) {
                    GridViewChatVoiceActivity.this.selectedCount = 0L;
                    GridViewChatVoiceActivity.this.selectedSize = 0L;
                    GridViewChatVoiceActivity.this.tvSizeSelect.setText("0");
                    GridViewChatVoiceActivity.this.tvSelectSize.setText("0KB");
                } else {
                    GridViewChatVoiceActivity.this.tvSizeSelect.setText("" + selectedFiles.size());
                    // A list longer than selectedCount means selectedFile was added. With
                    // selectedCount 2 and a list of 3, the count becomes 3 and that file's size is
                    // added. Otherwise the file was removed and its size is subtracted.
                    if (selectedFiles.size() > GridViewChatVoiceActivity.this.selectedCount) {
                        GridViewChatVoiceActivity.this.selectedCount++;
                        GridViewChatVoiceActivity.this.selectedSize = GridViewChatVoiceActivity.this.selectedSize + FileUtils.getFileSize(selectedFile.getPath());
                    } else {
                        GridViewChatVoiceActivity.this.selectedCount--;
                        GridViewChatVoiceActivity.this.selectedSize = GridViewChatVoiceActivity.this.selectedSize - FileUtils.getFileSize(selectedFile.getPath());
                    }

                    // The size label is rebuilt from the running sum on each change, not by
                    // summing the list again.
                    GridViewChatVoiceActivity.this.tvSelectSize.setText(FileSizeFormatter.formatSize(GridViewChatVoiceActivity.this.selectedSize));
                }

            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_gridview;
    }

    @Override
    @RequiresApi(
        api = Build.VERSION_CODES.M
    )
    public void setupContent() {
        this.tvBarTitle.setText(this.getResources().getString(R.string.chat_voice));
        FileScanner.FileCategories categories = FileScanner.getInstance().getCategories();
        this.totalSize = categories.getTotalSize();
        // files is the list that deletes later trim and that selectAll hands to selectFiles.
        this.files = categories.getFiles();
        this.ivClose.setOnClickListener((v) -> {
            this.finish();
        });
        // The FileManager, its listener and the adapter are created only here. With no files,
        // fileManager stays null and onDestroy skips it.
        if (this.files != null && this.files.size() > 0) {
            this.fileManager = ServiceLocator.getInstance().getService(FileManager.class);
            this.fileManager.addListener(this.fileListener);
            List<FileItem> fileItemsList = this.fileManager.toFileItems(this.files);
            this.adapter = new GridViewChatVoiceActivity.VoiceFileAdapter(this, fileItemsList);
            this.gridFragment.setAdapter(this.adapter);
            this.checkboxAll.setOnCheckedChangeListener((compoundButton, status) -> {
                // Checking calls selectAll, which sets the labels itself. Unchecking clears the
                // selection and resets the labels here.
                if (status) {
                    this.adapter.selectAll();
                } else {
                    this.adapter.deselectAll();
                    this.tvSizeSelect.setText("0");
                    this.tvSelectSize.setText("0KB");
                }

            });
            this.tvDetailDelete.setOnClickListener((view) -> {
                // Nothing happens when there is no selection. newInstance may return null, and
                // then no dialog is shown.
                if (this.selectedCount != 0L) {
                    ConfirmDialog confirmDialog = ConfirmDialog.newInstance(this);
                    if (confirmDialog != null) {
                        confirmDialog.setOnButtonClickListener((which) -> {
                            // Only the confirm button deletes.
                            if (DialogInterface.BUTTON_POSITIVE == which) {
                                // The selected list is read before the grid list changes, and each
                                // non-null file is removed from files by equals.
                                List<File> selected = this.fileManager.getSelectedFiles();
                                for (int k = 0; k < selected.size(); ++k) {
                                    if (selected.get(k) != null) {
                                        this.files.remove(selected.get(k));
                                    }
                                }
                                // With totalSize 1000 and selectedSize 300, 700 remains for a
                                // later selectAll.
                                this.totalSize -= this.selectedSize;
                                // New FileItems are built from the trimmed files and swapped into
                                // the adapter.
                                final List<FileItem> newItems = this.fileManager.toFileItems(this.files);
                                // runOnUiThread runs the update at once when already on the main
                                // thread, and otherwise posts it.
                                this.runOnUiThread(() -> adapter.updateItems(newItems));
                                // deleteFiles runs only for a non-empty selection. The selection
                                // is cleared right after.
                                if (this.fileManager.getSelectedFiles().size() > 0) {
                                    this.fileManager.deleteFiles(selected);
                                    this.fileManager.clearSelectedFiles();
                                }
                                // deselectAll also clears the item flags and the counters. The
                                // labels and counters are then set to the empty state here as
                                // well.
                                this.adapter.deselectAll();
                                this.tvSizeSelect.setText("0");
                                this.tvSelectSize.setText("0KB");
                                this.selectedCount = 0L;
                                this.selectedSize = 0L;
                            }
                        });
                        confirmDialog.show();
                    }
                }

            });
            this.gridFragmentNull.setVisibility(View.GONE);
            this.gridFragment.setVisibility(View.VISIBLE);
        } else {
            // With no files, the placeholder shows and the delete button is greyed. checkboxAll
            // and tvDetailDelete get no listeners in this branch, so they do nothing.
            this.gridFragmentNull.setVisibility(View.VISIBLE);
            this.gridFragment.setVisibility(View.GONE);
            this.tvDetailDelete.setBackground(GridViewChatVoiceActivity.this.getResources().getDrawable(R.drawable.bg_fun_btn_gray));
        }

    }

    @Override
    public void onDestroy() {
        // This runs before super.onDestroy so the FileManager from setupContent stops calling back
        // into this activity and keeps none of its selection.
        if (this.fileManager != null) {
            this.fileManager.removeListener(this.fileListener);
            this.fileManager.clearSelectedFiles();
        }

        super.onDestroy();
    }

    /**
     * Grid adapter over FileItem rows. It shares selectedCount, selectedSize, totalSize, files and
     * the count labels with the enclosing activity.
     */
    public class VoiceFileAdapter extends BaseAdapter {
        /**
         * These view fields point at the views of the row bound last, and each getView overwrites
         * them.
         */
        public RelativeLayout rootLayout;
        public TextView titleView;
        public TextView timeView;
        public CheckBox checkBox;
        public TextView fileSizeView;
        public ImageView imageView;
        public List<FileItem> items;
        public LayoutInflater inflater;
        public Context context;
        public FileManager fileManager;

        public VoiceFileAdapter(Context context, @NonNull List<FileItem> items) {
            // With null items, every field stays null.
            if (items == null) {
                return;
            }

            this.context = context;
            this.items = items;
            this.inflater = LayoutInflater.from(context);
            this.fileManager = ServiceLocator.getInstance().getService(FileManager.class);
        }

        @Override
        @SuppressLint({"ViewHolder"})
        public View getView(int position, View view, ViewGroup parent) {
            // A new row is inflated on every call and the recycled view is not used. Width is
            // MATCH_PARENT and height is fixed at 210 pixels.
            View convertView = this.inflater.inflate(R.layout.gridview_activity_item, null);
            convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 210));
            if (this.items == null) {
                return convertView;
            } else {
                FileItem item = this.items.get(position);
                // A null item yields an empty row with no listeners.
                if (item == null) {
                    return convertView;
                } else {
                    this.rootLayout = convertView.findViewById(R.id.rl_main_bg);
                    this.titleView = convertView.findViewById(R.id.tv_title);
                    this.timeView = convertView.findViewById(R.id.tv_time);
                    this.checkBox = convertView.findViewById(R.id.checkbox_gridview);
                    this.fileSizeView = convertView.findViewById(R.id.tv_file_size);
                    this.imageView = convertView.findViewById(R.id.img_center);
                    this.imageView.setImageDrawable(this.context.getResources().getDrawable(R.drawable.icon_yinpin));
                    // The checked state is set before the listener is attached, so binding does
                    // not itself select or unselect the file.
                    this.checkBox.setChecked(item.isSelect());
                    // A tick updates the item and redraws the grid, then records or removes the
                    // file in the FileManager's selection.
                    this.checkBox.setOnCheckedChangeListener((compoundButton, status) -> {
                        item.setSelect(status);
                        this.notifyDataSetChanged();
                        if (status) {
                            this.fileManager.selectFile(item.getFile());
                        } else {
                            this.fileManager.unselectFile(item.getFile());
                        }

                    });
                    this.titleView.setText(item.getFile().getName());
                    // lastModified is shown as year-month-day in the default time zone.
                    String time = new SimpleDateFormat("yyyy-MM-dd").format(new Date(item.getFile().lastModified()));
                    this.timeView.setText(time);
                    // The size text comes from the path through FileSizeFormatter.formatFileSize,
                    // separate from the sums kept for the selection.
                    this.fileSizeView.setText(FileSizeFormatter.formatFileSize(item.getFile().getPath()));
                    // The dialog gets only the activity, not the tapped file.
                    this.rootLayout.setOnClickListener((v) -> {
                        BaseAppCompatDialog baseDialog = VoiceDialog.newInstance(GridViewChatVoiceActivity.this);
                        if (baseDialog != null) {
                            baseDialog.show();
                        }

                    });
                    return convertView;
                }
            }
        }

        @Override
        public int getCount() {
            return this.items.size();
        }

        @Override
        public Object getItem(int i) {
            return this.items.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Ids are positions, so they do not stay stable across updateItems.
            return i;
        }

        public void updateItems(List<FileItem> items) {
            // The list object is kept and only its contents are replaced, then the grid redraws.
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        /**
         * Resets the item flags, the FileManager selection and the activity counters, but not the
         * labels, which callers reset.
         */
        public void deselectAll() {
            for (int i = 0; i < this.items.size(); ++i) {
                if (this.items.get(i) != null) {
                    this.items.get(i).setSelect(false);
                }
            }

            this.fileManager.clearSelectedFiles();
            selectedCount = 0L;
            selectedSize = 0L;
            this.notifyDataSetChanged();
        }

        /**
         * Selection is cleared first so selectFiles starts from empty. Totals come from the scan's
         * totalSize less what was deleted, not from summing the items.
         */
        public void selectAll() {
            this.fileManager.clearSelectedFiles();
            for (int i = 0; i < this.items.size(); ++i) {
                if (this.items.get(i) != null) {
                    this.items.get(i).setSelect(true);
                }
            }

            // The count is the list size, including null entries. selectFiles gets the activity's
            // files, not the items.
            selectedCount = this.items.size();
            selectedSize = totalSize;
            this.fileManager.selectFiles(files);
            GridViewChatVoiceActivity.this.tvSizeSelect.setText("" + items.size());
            GridViewChatVoiceActivity.this.tvSelectSize.setText(FileSizeFormatter.formatSize(totalSize));
            this.notifyDataSetChanged();
        }
    }
}
