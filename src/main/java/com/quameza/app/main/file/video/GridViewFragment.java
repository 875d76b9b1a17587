/*
 * Shows one list of video files as a thumbnail grid with per-item and select-all check boxes, a
 * running count and size of the selection, and delete and save buttons. onViewCreated either shows
 * the empty placeholder or gets a FileManager, registers selectionListener with it and builds the
 * adapter. The listener, the adapter and the button handlers share selectedCount and selectedSize,
 * and each reset path sets both to zero.
 */
package com.quameza.app.main.file.video;

import app.core.BaseFragment;
import app.core.FileScanner;
import app.core.FileUtils;
import app.core.ConfirmDialog;
import app.core.FileManager;
import app.core.SelectionCallback;
import app.core.ServiceLocator;
import app.core.FileSizeFormatter;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.quameza.app.bean.FileItem;
import com.quameza.app.main.file.dialog.SaveDialog;
import com.xtools.clean.mmmaster.lite.R;

import java.io.File;
import java.util.List;

public class GridViewFragment extends BaseFragment {
    public GridView gridFragment;
    public TextView tvSizeSelect;
    public TextView tvSelectSize;
    public CheckBox checkboxAll;
    public TextView tvDetailDelete;
    public TextView tvDetailSave;
    public LinearLayout linBottom;
    public RelativeLayout gridFragmentNull;

    /**
     * Stays null when the list was empty at view creation, and so does fileManager; the handlers
     * that use them are installed only in the non-empty case.
     */
    public GridItemAdapter gridAdapter;

    public FileManager fileManager;

    /**
     * Running count and size of the selection: the listener moves them by one file at a time,
     * selectAll sets them outright, and every reset path zeroes them.
     */
    public long selectedSize = 0;
    public long selectedCount = 0;
    /**
     * Reduced by selectedSize after each confirmed delete; selectAll shows it as the size of the
     * selection.
     */
    public long totalSize;
    /**
     * Confirmed deletes remove entries from this list in place, so the list given to the fragment
     * must support removal.
     */
    public List<File> files;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_gridview;
    }

    /** The system re-creates a restored page with this one; the page reads its files again. */
    public GridViewFragment() {
        FileScanner.FileCategories categories = FileScanner.getInstance().getCategories();
        files = categories.getChatVideos();
        totalSize = categories.getChatVideoSize();
    }

    /**
     * The list is kept by reference, so deletes made here also change the caller's list.
     */
    public GridViewFragment(List<File> files, long size) {
        this.files = files;
        this.totalSize = size;
    }

    public SelectionCallback selectionListener = new SelectionCallback() {
        @Override
        public void onSelectionChanged(List<File> selectedFiles, File newFile) {
            if (selectedFiles == null) {
                return;
            }

            if (selectedFiles.size() == 0) {
                selectedCount = 0;
                selectedSize = 0;
                tvSizeSelect.setText("0");
                tvSelectSize.setText("0KB");
            } else {
                tvSizeSelect.setText("" + selectedFiles.size());

                // a grown selection means the file was just added, otherwise it was removed
                if (selectedFiles.size() > selectedCount) {
                    selectedCount++;
                    selectedSize += FileUtils.getFileSize(newFile.getPath());
                } else {
                    selectedCount--;
                    selectedSize -= FileUtils.getFileSize(newFile.getPath());
                }
                tvSelectSize.setText(FileSizeFormatter.formatSize(selectedSize));
            }
        }
    };

    @Override
    public void onDestroyView() {
        if (fileManager != null){
            fileManager.removeListener(selectionListener);
            fileManager.clearSelectedFiles();
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null or empty list shows the placeholder, greys both buttons and returns before any
        // listener is attached, so neither button nor select-all does anything.
        if (files == null || files.size() <= 0) {
            gridFragmentNull.setVisibility(View.VISIBLE);
            gridFragment.setVisibility(View.GONE);
            tvDetailDelete.setBackground(getResources().getDrawable(R.drawable.bg_fun_btn_gray));
            tvDetailSave.setBackground(getResources().getDrawable(R.drawable.bg_fun_btn_gray));
            return;
        }
        fileManager = ServiceLocator.getInstance().createInstance(FileManager.class);
        fileManager.addListener(selectionListener);
        List<FileItem> items = fileManager.toFileItems(files);
        gridAdapter = new GridItemAdapter(getContext(), items);
        gridFragment.setAdapter(gridAdapter);
        // Unchecking resets the two labels here because deselectAll zeroes only the fields, not
        // the text.
        checkboxAll.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                gridAdapter.selectAll();
            } else {
                gridAdapter.deselectAll();
                tvSizeSelect.setText("0");
                tvSelectSize.setText("0KB");
            }
        });

        tvDetailDelete.setOnClickListener(v -> {
            if (selectedCount == 0) {
                return;
            }

            ConfirmDialog confirmDialog = ConfirmDialog.newInstance(getActivity());
            if (confirmDialog != null) {
                confirmDialog.setOnButtonClickListener(which -> {
                    if (DialogInterface.BUTTON_POSITIVE == which) {
                        // Removes the selected files from files and subtracts selectedSize from
                        // totalSize, rebuilds the grid items, hands the files to deleteFiles, then
                        // resets boxes and counters; e.g. 10 total with 3 selected leaves 7 for a
                        // later select-all.
                        List<File> fileList = fileManager.getSelectedFiles();
                        for (int j = 0; j < fileList.size(); j++) {
                            if (fileList.get(j) != null) {
                                files.remove(fileList.get(j));
                            }
                        }
                        totalSize -= selectedSize;
                        List<FileItem> fileItems = fileManager.toFileItems(files);
                        // runOnUiThread runs the update at once when this callback is already on
                        // the UI thread, and posts it otherwise.
                        getActivity().runOnUiThread(() -> gridAdapter.replaceItems(fileItems));
                        if (fileManager.getSelectedFiles().size() > 0) {
                            fileManager.deleteFiles(fileList);
                            fileManager.clearSelectedFiles();
                        }
                        gridAdapter.deselectAll();
                        tvSizeSelect.setText("0");
                        tvSelectSize.setText("0KB");
                        selectedCount = 0;
                        selectedSize = 0;
                    }
                });
                confirmDialog.show();
            }
        });

        tvDetailSave.setOnClickListener(v -> {
            if (selectedCount == 0) {
                return;
            }

            // The dialog is given the number of files being saved; dismissing it deselects
            // everything and zeroes the counters and the labels.
            SaveDialog saveDialog = SaveDialog.newInstance(getActivity(), (int) selectedCount);
            saveDialog.setOnDismissListener(dialogInterface -> {
                gridAdapter.deselectAll();
                tvSizeSelect.setText("0");
                tvSelectSize.setText("0KB");
                selectedCount = 0;
                selectedSize = 0;
            });

            if (saveDialog != null) {
                saveDialog.show();
            }

            // saveFiles is called right after show, which does not block, so saving starts while
            // the dialog is still open.
            if (fileManager.getSelectedFiles().size() > 0) {
                fileManager.saveFiles(fileManager.getSelectedFiles());
            }
        });
        gridFragmentNull.setVisibility(View.GONE);
        gridFragment.setVisibility(View.VISIBLE);
    }

    public class GridItemAdapter extends BaseAdapter {

        public Context context;
        public List<FileItem> items;
        public LayoutInflater inflater;
        /**
         * Looked up separately from the fragment's fileManager; every selection call made from a
         * check box goes through this field.
         */
        public FileManager fileManager;
        public TextView sizeText;
        public CheckBox checkBox;
        public ImageView centerImage;
        public ImageView previewImage;

        public GridItemAdapter(Context context, @NonNull List<FileItem> objects) {
            super();
            // A null list returns before any field is set, leaving items, inflater and fileManager
            // null.
            if (objects == null) {
                return;
            }
            this.context = context;
            items = objects;
            this.inflater = LayoutInflater.from(context);
            fileManager = ServiceLocator.getInstance().createInstance(FileManager.class);
        }

        /**
         * Empties the current list and then refills it, so a caller must not pass the adapter's
         * own items list.
         */
        public void replaceItems(List<FileItem> newItems) {
            items.clear();
            items.addAll(newItems);
            notifyDataSetChanged();
        }

        /**
         * Zeroes the counters but leaves the labels to the caller; notifyDataSetChanged redraws
         * every box unchecked.
         */
        public void deselectAll() {
            for (int pos = 0; pos < items.size(); pos++) {
                if (items.get(pos) != null) {
                    items.get(pos).setSelect(false);
                }
            }

            fileManager.clearSelectedFiles();
            selectedCount = 0;
            selectedSize = 0;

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
            // A new row is inflated on every call and convertView is ignored, hence the ViewHolder
            // lint suppression.
            View view = inflater.inflate(R.layout.gridview_item, null);
            if (items == null) {
                return view;
            }

            FileItem entry = items.get(position);
            previewImage = view.findViewById(R.id.img_preview);
            checkBox = view.findViewById(R.id.checkbox_gridview);
            sizeText = view.findViewById(R.id.tv_file_size);
            centerImage = view.findViewById(R.id.img_center);
            centerImage.setVisibility(View.VISIBLE);
            // The state is set before the listener is attached, so restoring it does not fire the
            // listener for the redrawn row.
            checkBox.setChecked(entry.isSelect());
            checkBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                entry.setSelect(isChecked);
                notifyDataSetChanged();
                if (isChecked) {
                    fileManager.selectFile(entry.getFile());
                } else {
                    fileManager.unselectFile(entry.getFile());
                }
            });

            Glide.with(context)
                    .load(Uri.fromFile(entry.getFile()))
                    .into(previewImage);
            sizeText.setText(FileSizeFormatter.formatFileSize(entry.getFile().getPath()));

            previewImage.setOnClickListener(v -> {
                if (entry.getFile() == null) {
                    return;
                }
                context.startActivity(FileUtils.getViewIntent(context, entry.getFile(), "video/*"));
            });

            return view;
        }

        /**
         * Clears the manager's selection and selects the fragment's files list again; e.g. with 4
         * items left and totalSize cut from 12 to 9 by an earlier delete, the labels read 4 and
         * the formatted 9.
         */
        public void selectAll() {
            fileManager.clearSelectedFiles();
            for (int pos = 0; pos < items.size(); pos++) {
                if (items.get(pos) != null) {
                    items.get(pos).setSelect(true);
                }
            }

            // The count is items.size(), including any null entries. The size is totalSize as
            // given at construction less what was deleted, not a sum over the items.
            selectedCount = items.size();
            selectedSize = totalSize;

            fileManager.selectFiles(files);
            tvSizeSelect.setText("" + items.size());
            tvSelectSize.setText(FileSizeFormatter.formatSize(totalSize));

            notifyDataSetChanged();
        }
    }
}
