/*
 * Shows one image category as a grid of checkable thumbnails, with a running count and size of the
 * selection plus select-all, delete and save actions. Grid checks go to the file manager, which
 * reports selection changes to selectionListener. That listener keeps selectedCount and
 * selectedBytes, which delete and save read. Delete asks for confirmation, trims files and
 * totalBytes, rescans, refreshes the grid and removes the files. Save opens a progress dialog
 * sized to the selection and hands the selection to the manager; onDestroyView releases the
 * listener and clears the selection.
 */
package com.quameza.app.main.file.img;

import app.core.BaseFragment;
import app.core.CleanPresenter;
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
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.quameza.app.bean.FileItem;
import com.quameza.app.main.file.dialog.SaveDialog;
import com.xtools.clean.mmmaster.lite.R;

import java.io.File;
import java.util.List;

public class GridViewChatImgFragment extends BaseFragment {

    public GridView gridFragment;
    public TextView tvSizeSelect;
    public TextView tvSelectSize;
    public CheckBox checkboxAll;
    public LinearLayout linBottom;
    public RelativeLayout gridFragmentNull;
    public GridAdapter adapter;
    public FileManager fileManager;

    /**
     * Files shown on this page; delete removes entries from this same list.
     */
    public List<File> files;
    /**
     * Byte total of files; select-all shows it as the selection size, and delete subtracts
     * selectedBytes from it.
     */
    public long totalBytes;

    public TextView tvDetailDelete;
    public TextView tvDetailSave;

    /**
     * The running selection size is kept here rather than asked of the manager; a zero count
     * blocks delete and save.
     */
    public long selectedCount = 0L;
    public long selectedBytes = 0L;

    public SelectionCallback selectionListener = new SelectionCallback() {
        // Works out whether a file was added or removed by comparing the new list size with
        // selectedCount, then moves the byte total by the one changed file. Example: with a count
        // of 2, a list of 3 raises the count to 3 and adds the file's size; a list of 1 lowers it
        // to 1 and subtracts. An empty list resets both to zero.
        @Override
        public void onSelectionChanged(List<File> selectedFiles, File file) {
            // The labels are null before binding and after unbind, so late callbacks are dropped.
            if (tvSizeSelect == null || tvSelectSize == null || selectedFiles == null) {
                return;
            }
            if (selectedFiles.size() == 0) {
                selectedCount = 0;
                selectedBytes = 0;
                tvSizeSelect.setText("0");
                tvSelectSize.setText("0KB");
            } else {
                tvSizeSelect.setText(selectedFiles.size() + "");
                if (selectedFiles.size() > selectedCount) {
                    selectedCount = selectedCount + 1;
                    selectedBytes = selectedBytes + FileUtils.getFileSize(file.getPath());
                } else {
                    selectedCount = selectedCount - 1;
                    selectedBytes = selectedBytes - FileUtils.getFileSize(file.getPath());
                }
                tvSelectSize.setText(FileSizeFormatter.formatSize(selectedBytes));
            }
        }
    };

    /** The system re-creates a restored page with this one; the page reads its files again. */
    public GridViewChatImgFragment() {
        FileScanner.FileCategories categories = FileScanner.getInstance().getImageCategories();
        files = categories.getChatImgFiles();
        totalBytes = categories.getChatImgSize();
    }

    /**
     * Used by the activity with one category's list and size from the scanner.
     */
    public GridViewChatImgFragment(List<File> files, long totalBytes) {
        this.files = files;
        this.totalBytes = totalBytes;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gridview;
    }

    @Override
    public void onDestroyView() {
        // fileManager stays null when the page was empty, because onViewCreated returns before
        // fetching it.
        if (fileManager != null) {
            fileManager.removeListener(selectionListener);
            // Clearing the selection here means nothing picked on this page stays selected after
            // its view is gone.
            fileManager.clearSelectedFiles();
        }
        selectedCount = 0;
        selectedBytes = 0;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null or empty list shows the placeholder, greys both buttons and returns before any
        // listener or click handler is set, so the buttons do nothing.
        if (files == null || files.size() <= 0) {
            gridFragmentNull.setVisibility(View.VISIBLE);
            gridFragment.setVisibility(View.GONE);
            tvDetailDelete.setBackground(getResources().getDrawable(R.drawable.bg_fun_btn_gray));
            tvDetailSave.setBackground(getResources().getDrawable(R.drawable.bg_fun_btn_gray));
            return;
        }
        // The listener is added before any row can be checked, so the counts start from the first
        // check.
        fileManager = ServiceLocator.getInstance().get(FileManager.class);
        fileManager.addListener(selectionListener);
        List<FileItem> items = fileManager.toFileItems(files);
        adapter = new GridAdapter(getContext(), items);
        gridFragment.setAdapter(adapter);

        // Checking the box selects every row; unchecking it clears them and writes zero labels
        // directly.
        checkboxAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                adapter.selectAll();
            } else {
                adapter.clearSelection();
                tvSizeSelect.setText("0");
                tvSelectSize.setText("0KB");
            }
        });
        tvDetailDelete.setOnClickListener(v -> {
            if (selectedCount == 0) {
                return;
            }
            ConfirmDialog dialog = ConfirmDialog.newInstance(getActivity());
            if (dialog != null) {
                dialog.setOnButtonClickListener(which -> {
                    if (DialogInterface.BUTTON_POSITIVE == which) {
                        // The selection is read before files is trimmed, and entries are matched
                        // by File equality.
                        List<File> selectedFiles = fileManager.getSelectedFiles();
                        for (int i = 0; i < selectedFiles.size(); i++) {
                            if (selectedFiles.get(i) != null) {
                                files.remove(selectedFiles.get(i));
                            }
                        }
                        // selectedBytes is the running total kept by the listener, so totalBytes
                        // stays in step with what select-all later shows.
                        totalBytes -= selectedBytes;
                        CleanPresenter cleanPresenter = ServiceLocator.getInstance().get(CleanPresenter.class);
                        cleanPresenter.clearData();
                        cleanPresenter.scan();
                        // Items are rebuilt from the trimmed list before the files are deleted
                        // from disk, so the grid drops those rows whether or not deletion
                        // succeeds.
                        List<FileItem> newItems = fileManager.toFileItems(files);
                        getActivity().runOnUiThread(() -> {
                            adapter.replaceItems(newItems);
                        });
                        // Deletion uses the list read above; the manager's selection, the rows'
                        // check state and the counters are then all reset.
                        if (fileManager.getSelectedFiles().size() > 0) {
                            fileManager.deleteFiles(selectedFiles);
                            fileManager.clearSelectedFiles();
                        }
                        adapter.clearSelection();
                        tvSizeSelect.setText("0");
                        tvSelectSize.setText("0KB");
                        selectedCount = 0;
                        selectedBytes = 0;
                    }
                });
                dialog.show();
            }
        });
        tvDetailSave.setOnClickListener(v -> {
            if (selectedCount == 0) {
                return;
            }
            // selectedCount is above zero here, which the dialog needs as its divisor; the dialog
            // closes once that many saves are reported.
            SaveDialog dialog = SaveDialog.newInstance(getActivity(), (int)selectedCount);
            if (dialog != null) {
                // Closing the dialog resets the selection and the labels, so after a save the page
                // starts with nothing checked.
                dialog.setOnDismissListener(dialogInterface -> {
                    adapter.clearSelection();
                    tvSizeSelect.setText("0");
                    tvSelectSize.setText("0KB");
                    selectedCount = 0;
                    selectedBytes = 0;
                });
                dialog.show();
            }
            // Saving starts after the dialog is shown, and it still runs when no dialog could be
            // made.
            if (fileManager.getSelectedFiles().size() > 0) {
                fileManager.saveFiles(fileManager.getSelectedFiles());
            }
        });
        gridFragmentNull.setVisibility(View.GONE);
        gridFragment.setVisibility(View.VISIBLE);
    }

    /**
     * 网格的适配器
     */
    public class GridAdapter extends BaseAdapter {
        public Context context;
        //填充数据的list
        public List<FileItem> items;
        public FileManager fileManager;

        //单个条目控件
        public ImageView previewImage;
        public CheckBox checkBox;
        public TextView sizeText;

        public ImageView centerImage;
        //用来导入布局
        public LayoutInflater inflater;

        /**
         * A null list returns before any field is set, leaving the adapter without context, items,
         * inflater or manager.
         */
        public GridAdapter(Context context, @NonNull List<FileItem> items) {
            if (items == null) {
                return;
            }
            this.context = context;
            this.items = items;
            inflater = LayoutInflater.from(context);
            this.fileManager = ServiceLocator.getInstance().get(FileManager.class);
        }

        public void replaceItems(List<FileItem> newItems) {
            this.items.clear();
            this.items.addAll(newItems);
            notifyDataSetChanged();
        }

        /**
         * Resets every row's flag, the manager's selection and the fragment's counters together.
         */
        public void clearSelection() {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) != null) {
                    items.get(i).setSelect(false);
                }
            }
            fileManager.clearSelectedFiles();
            selectedCount = 0;
            selectedBytes = 0;
            notifyDataSetChanged();
        }

        /**
         * Clears the manager first so selectFiles starts from nothing, then marks every row and
         * sets the labels from totals rather than summing the rows.
         */
        public void selectAll() {
            fileManager.clearSelectedFiles();
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) != null) {
                    items.get(i).setSelect(true);
                }
            }
            // The count and bytes come from items.size() and totalBytes, less deletions, and the
            // selection comes from files rather than items. This assumes items were built from
            // files one for one.
            selectedCount = items.size();
            selectedBytes = totalBytes;
            fileManager.selectFiles(files);
            tvSizeSelect.setText(items.size() + "");
            tvSelectSize.setText(FileSizeFormatter.formatSize(totalBytes));
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("ViewHolder")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new row on every call with no view reuse, which is why the lint warning
            // is suppressed. The preview, checkbox, size and center fields end up holding the last
            // row built.
            convertView = inflater.inflate(R.layout.gridview_item, null);
            if (items == null) return convertView;
            FileItem item = items.get(position);
            previewImage = convertView.findViewById(R.id.img_preview);
            checkBox = convertView.findViewById(R.id.checkbox_gridview);
            sizeText = convertView.findViewById(R.id.tv_file_size);
            centerImage = convertView.findViewById(R.id.img_center);
            centerImage.setVisibility(View.GONE);
            // The check state is restored before the listener is attached, so drawing a row does
            // not report a change.
            checkBox.setChecked(item.isSelect());
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // The row flag is set before the manager is told, so a redraw keeps the box in its
                // new state.
                item.setSelect(isChecked);
                notifyDataSetChanged();
                if (isChecked) {
                    fileManager.selectFile(item.getFile());
                } else {
                    fileManager.unselectFile(item.getFile());
                }
            });
            Glide.with(context).load(Uri.fromFile(item.getFile())).into(previewImage);
            sizeText.setText(FileSizeFormatter.formatFileSize(item.getFile().getPath()));
            previewImage.setOnClickListener(v -> {
                if (item.getFile() == null) return;
                if (FileUtils.getFileSize(item.getFile().getPath()) > 0) {
                    try {
                        context.startActivity(FileUtils.getViewIntent(context, item.getFile(), "image/*"));
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(getContext(), "文件不存在", Toast.LENGTH_SHORT).show();
                }
            });
            return convertView;
        }
    }

}
