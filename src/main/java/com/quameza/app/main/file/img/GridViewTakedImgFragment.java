/*
 * Shows image files as a grid of preview tiles with sizes and checkboxes, where the user picks
 * tiles singly or all together and then deletes or saves them. onViewCreated obtains the shared
 * FileManager, registers selectListener and sets up the adapter; onDestroyView unregisters the
 * listener and clears the selection. Checkbox taps go to FileManager, and selectListener keeps
 * selectedCount, selectedBytes and the two counter labels matching the selection. Delete and save
 * do nothing with an empty selection and zero the counters when they finish. A null or empty list
 * shows the empty layout.
 */
package com.quameza.app.main.file.img;

import app.core.BaseFragment;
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

public class GridViewTakedImgFragment extends BaseFragment {
    /**
     * These eight view fields are expected to be set by a view binder before onViewCreated runs.
     */
    public GridView gridFragment;
    public TextView tvSizeSelect;
    public TextView tvSelectSize;
    public CheckBox checkboxAll;
    public TextView tvDetailDelete;
    public TextView tvDetailSave;
    public LinearLayout linBottom;
    public RelativeLayout gridFragmentNull;

    /**
     * Built only when files is non-empty; with no files it stays null and nothing that uses it is
     * wired up.
     */
    public TakedGridAdapter adapter;
    /**
     * Backs the grid; a confirmed delete removes entries from this very list, and selectAll hands
     * it to FileManager as a whole.
     */
    public List<File> files;
    /**
     * Used as the selected size on select-all. It is set at construction, and a delete takes the
     * deleted files' size off it.
     */
    public long totalBytes;
    /**
     * Null when the list was empty, hence the check in onDestroyView.
     */
    public FileManager fileManager;
    /**
     * Sum of the selected files' sizes, maintained by selectListener and zeroed by deselectAll,
     * after a delete and when the save dialog closes.
     */
    public long selectedBytes = 0;
    /**
     * Count of selected files; selectListener compares it with the new list size to decide add or
     * remove, so it has to agree with FileManager's selection before every change.
     */
    public long selectedCount = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gridview;
    }

    /** The system re-creates a restored page with this one; the page reads its files again. */
    public GridViewTakedImgFragment() {
        FileScanner.FileCategories categories = FileScanner.getInstance().getImageCategories();
        files = categories.getTakedImgFiles();
        totalBytes = categories.getTakedImgSize();
    }

    public GridViewTakedImgFragment(List<File> files, long totalBytes) {
        this.files = files;
        this.totalBytes = totalBytes;
    }

    /**
     * Only the listener and the FileManager selection are cleaned up here; selectedCount and
     * selectedBytes keep their values.
     */
    @Override
    public void onDestroyView() {
        if (fileManager != null) {
            fileManager.removeListener(selectListener);
            fileManager.clearTakenImageSelection();
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The FileManager, adapter and button listeners are set up only for a non-empty list.
        if (files != null && files.size() > 0) {
            fileManager = ServiceLocator.getInstance().getService(FileManager.class);
            fileManager.addListener(selectListener);
            // Each File is wrapped in a FileItem carrying that tile's selected flag.
            List<FileItem> fileItemList = fileManager.toFileItems(files);
            adapter = new TakedGridAdapter(getContext(), fileItemList);
            gridFragment.setAdapter(adapter);
            // On uncheck the zero labels are written here, since deselectAll resets counters but
            // not label text.
            checkboxAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    adapter.selectAll();
                } else {
                    adapter.deselectAll();
                    tvSizeSelect.setText("0");
                    tvSelectSize.setText("0KB");
                }
            });
            // Ignored with no selection; otherwise files go only after the dialog's positive
            // button.
            tvDetailDelete.setOnClickListener(v -> {
                if (selectedCount == 0) {
                    return;
                }
                ConfirmDialog dialog = ConfirmDialog.newInstance(getActivity());
                if (dialog != null) {
                    dialog.setOnButtonClickListener((which) -> {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            // Removal from files uses the File objects FileManager reports as
                            // selected.
                            List<File> selected = fileManager.getSelectedTakenImages();
                            for (int i = 0; i < selected.size(); i++) {
                                if (selected.get(i)!=null)
                                files.remove(selected.get(i));
                            }
                            // Keeps select-all accurate: 8 MB in total with two 1 MB files deleted
                            // gives selectedBytes of 2 MB and leaves totalBytes at 6 MB.
                            totalBytes -= selectedBytes;
                            // The tiles are rebuilt from the shortened list; replaceItems clears
                            // and refills the adapter's list on the UI thread.
                            List<FileItem> newItems = fileManager.toFileItems(files);
                            getActivity().runOnUiThread(()->{
                                adapter.replaceItems(newItems);
                            });
                            // Deletion runs only while FileManager still holds a selection, which
                            // is cleared afterwards.
                            if (fileManager.getSelectedTakenImages().size() > 0) {
                                fileManager.deleteFiles(selected);
                                fileManager.clearTakenImageSelection();
                            }

                            // deselectAll clears the tile flags and FileManager's selection and
                            // redraws; the labels and counters are then zeroed.
                            adapter.deselectAll();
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
                // The dialog receives the selected count, cast to int.
                SaveDialog saveDialog = SaveDialog.newInstance(getActivity(), (int)selectedCount);
                // Dismissing the dialog resets the tiles, the selection and the counters.
                saveDialog.setOnDismissListener(dialog -> {
                    adapter.deselectAll();
                    tvSizeSelect.setText("0");
                    tvSelectSize.setText("0KB");

                    selectedCount = 0;
                    selectedBytes = 0;
                });
                if (saveDialog != null) {
                    saveDialog.show();
                }
                // FileManager saves the current selection list just after the dialog is shown.
                if (fileManager.getSelectedTakenImages().size() > 0) {
                    fileManager.saveFiles(fileManager.getSelectedTakenImages());
                }
            });
            gridFragmentNull.setVisibility(View.GONE);
            gridFragment.setVisibility(View.VISIBLE);
        } else {
            // Both buttons are greyed and have no click listeners in this case, so they do
            // nothing.
            gridFragmentNull.setVisibility(View.VISIBLE);
            gridFragment.setVisibility(View.GONE);
            tvDetailDelete.setBackground(getResources().getDrawable(R.drawable.bg_fun_btn_gray));
            tvDetailSave.setBackground(getResources().getDrawable(R.drawable.bg_fun_btn_gray));
        }

    }

    /**
     * Receives the full selection after each change together with the one file that changed, and
     * keeps the counters and labels in step with it.
     */
    public SelectionCallback selectListener = new SelectionCallback() {
        @Override
        public void onTakenImageSelectionChanged(List<File> selectedFiles, File file) {
            // Before binding and after unbind the labels are null, so such calls are dropped.
            if (tvSizeSelect == null || tvSelectSize == null || selectedFiles == null) {
                return;
            }
            // An empty selection zeroes everything and ignores file.
            if (selectedFiles.size() == 0) {
                selectedCount = 0;
                selectedBytes = 0;
                tvSizeSelect.setText(""+ "0");
                tvSelectSize.setText(""+ "0KB");
            } else {
                tvSizeSelect.setText(""+selectedFiles.size());
                // A larger list means the given file was added, otherwise it was removed
                if (selectedFiles.size() > selectedCount) {
                    selectedCount++;
                    // For example, selectedCount 4 with a list of 5 becomes 5 and adds the file's
                    // size; a list of 3 would lower it to 3 and subtract the size.
                    selectedBytes = selectedBytes+ FileUtils.getFileSize(file.getPath());
                } else {
                    selectedCount--;
                    selectedBytes = selectedBytes- FileUtils.getFileSize(file.getPath());
                }
                tvSelectSize.setText(FileSizeFormatter.formatSize( selectedBytes));
            }
        }
    };

    /**
     * One tile per FileItem; checkbox taps become FileManager calls, and its selection methods
     * also update the fragment's counters and labels.
     */
    public class TakedGridAdapter extends BaseAdapter {
        public Context context;
        public List<FileItem> items;
        public LayoutInflater inflater;
        public ImageView previewImage;
        public CheckBox checkBox;
        public TextView fileSizeText;
        public ImageView centerImage;
        public FileManager fileManager;

        /**
         * With a null list the constructor returns early and every field stays null.
         */
        public TakedGridAdapter(Context context, @NonNull List<FileItem> items) {
            if (items == null) {
                return;
            }
            this.context = context;
            this.items = items;
            this.inflater = LayoutInflater.from(context);
            this.fileManager = ServiceLocator.getInstance().getService(FileManager.class);
        }

        /**
         * Works in place, so items must support clear and addAll.
         */
        public void replaceItems(List<FileItem> newItems) {
            this.items.clear();
            this.items.addAll(newItems);
            notifyDataSetChanged();
        }

        /**
         * Clears each item's flag, FileManager's selection of these images and the fragment
         * counters, then redraws; labels are the caller's job.
         */
        public void deselectAll() {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) != null)
                items.get(i).setSelect(false);
            }
            fileManager.clearTakenImageSelection();
            selectedCount = 0;
            selectedBytes = 0;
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
            // Each call inflates a fresh row without reusing convertView, which is why the lint
            // warning is suppressed.
            View row = inflater.inflate(R.layout.gridview_item, null);
            if(items == null){
                return row;
            }
            FileItem fileItem = items.get(position);
            // These fields are replaced on every call and so hold only the most recently built
            // row's views.
            previewImage = row.findViewById(R.id.img_preview);
            checkBox = row.findViewById(R.id.checkbox_gridview);
            fileSizeText = row.findViewById(R.id.tv_file_size);
            centerImage = row.findViewById(R.id.img_center);
            centerImage.setVisibility(View.GONE);
            // Setting the checked state before attaching the listener keeps the restore from
            // calling FileManager.
            checkBox.setChecked(fileItem.isSelect());
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                fileItem.setSelect(isChecked);
                // All tiles are redrawn before FileManager hears of the change.
                notifyDataSetChanged();
                if (isChecked) {
                    fileManager.selectTakenImage(fileItem.getFile());
                    
                } else {
                    fileManager.unselectTakenImage(fileItem.getFile());
                }
            });
            Glide.with(context).load(Uri.fromFile(fileItem.getFile())).into(previewImage);
            fileSizeText.setText(FileSizeFormatter.formatFileSize(fileItem.getFile().getPath()));
            previewImage.setOnClickListener(v -> {
                if (fileItem.getFile() == null) {
                    return;
                }
                // A positive size stands for the file still existing; then an image viewer intent
                // is started and an IllegalArgumentException is printed rather than thrown.
                if (FileUtils.getFileSize(fileItem.getFile().getPath()) > 0) {
                    try {
                        context.startActivity(FileUtils.getViewIntent(context, fileItem.getFile(), "image/*"));
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }  else {
                    // A missing or zero-size file gets a short toast instead.
                    Toast.makeText(getContext(),"文件不存在", Toast.LENGTH_SHORT).show();
                }
            });
            return row;
        }

        /**
         * Empties FileManager's selection, flags every tile and sets the counters directly rather
         * than through selectListener: 6 tiles with totalBytes at 9 MB show 6 and the formatted 9
         * MB.
         */
        public void selectAll() {
            fileManager.clearTakenImageSelection();
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) != null)
                items.get(i).setSelect(true);
            }
            selectedCount = items.size();
            selectedBytes = totalBytes;
            fileManager.selectTakenImages(files);
            tvSizeSelect.setText(""+ items.size());
            tvSelectSize.setText(FileSizeFormatter.formatSize(totalBytes));
            notifyDataSetChanged();
        }
    }


}
