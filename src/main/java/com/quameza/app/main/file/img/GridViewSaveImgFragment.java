/*
 * Shows image files as a grid of tiles, each with a preview, its size and a checkbox, and lets the
 * user pick tiles one by one or all at once, then delete or save them. onViewCreated gets the
 * shared FileManager, registers selectListener and builds the adapter; onDestroyView removes the
 * listener and clears the selection. Tile checkboxes report to FileManager, while selectListener
 * keeps selectedCount, selectedBytes and the two counter labels in step. Delete and save act only
 * while selectedCount is above zero and reset the counters when done. A null or empty file list
 * shows the empty layout instead.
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

public class GridViewSaveImgFragment extends BaseFragment {
    /**
     * These seven view fields and gridFragmentNull are filled by
     * GridViewSaveImgFragment_ViewBinding and set back to null by its unbind.
     */
    public GridView gridFragment;
    public TextView tvSizeSelect;
    public TextView tvSelectSize;
    public CheckBox checkboxAll;
    public TextView tvDetailDelete;
    public TextView tvDetailSave;
    public LinearLayout linBottom;

    /**
     * Created in onViewCreated only when files is non-empty; otherwise it stays null and no
     * listener that uses it is attached.
     */
    public SaveGridAdapter adapter;
    public RelativeLayout gridFragmentNull;
    /**
     * Backs the grid; a confirmed delete removes entries from this same list, and selectAll passes
     * it whole to FileManager.
     */
    public List<File> files;
    /**
     * Shown as the selected size when select-all is used. It is taken from the constructor, and a
     * delete takes the deleted files' size off it.
     */
    public long totalBytes;
    /**
     * Stays null when the list was empty, which is why onDestroyView checks it before use.
     */
    public FileManager fileManager;
    /**
     * Running total of the selected files' sizes, kept by selectListener and set to zero by
     * deselectAll, by a finished delete and when the save dialog closes.
     */
    public long selectedBytes = 0;
    /**
     * Number of selected files; selectListener compares it with the new selection size to tell an
     * add from a remove, so it has to match FileManager's selection before each change.
     */
    public long selectedCount = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gridview;
    }

    /** The system re-creates a restored page with this one; the page reads its files again. */
    public GridViewSaveImgFragment() {
        FileScanner.FileCategories categories = FileScanner.getInstance().getImageCategories();
        files = categories.getSaveImgFiles();
        totalBytes = categories.getSaveImgSize();
    }

    public GridViewSaveImgFragment(List<File> files, long totalBytes) {
        this.files = files;
        this.totalBytes = totalBytes;
    }

    /**
     * Removing the listener keeps FileManager from calling into a view that is gone, and clearing
     * the selection means a new view starts with nothing picked.
     */
    @Override
    public void onDestroyView() {
        if (fileManager != null) {
            fileManager.removeListener(selectListener);
            fileManager.clearSaveImageSelection();
        }
        selectedBytes = 0;
        selectedCount = 0;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only a non-empty list gets the FileManager, the adapter and the button listeners.
        if (files != null && files.size() > 0) {
            fileManager = ServiceLocator.getInstance().getService(FileManager.class);
            fileManager.addListener(selectListener);
            // Each File becomes a FileItem, which holds the tile's own selected flag.
            List<FileItem> fileItemList = fileManager.toFileItems(files);
            adapter = new SaveGridAdapter(getContext(), fileItemList);
            gridFragment.setAdapter(adapter);
            // Unchecking writes the zero labels here because deselectAll resets the counters but
            // not the label text.
            checkboxAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    adapter.selectAll();
                } else {
                    adapter.deselectAll();
                    tvSizeSelect.setText("0");
                    tvSelectSize.setText("0KB");
                }
            });
            // Nothing happens with no selection; otherwise files are removed only after the
            // dialog's positive button.
            tvDetailDelete.setOnClickListener(v ->  {
                if (selectedCount == 0) {
                    return;
                }
                ConfirmDialog dialog = ConfirmDialog.newInstance(getActivity());
                if (dialog != null) {
                    dialog.setOnButtonClickListener((which) ->  {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            // Entries are removed from files by the File objects FileManager holds
                            // as selected.
                            List<File> selected = fileManager.getSelectedSaveImages();
                            for (int i = 0; i < selected.size(); i++) {
                                if (selected.get(i)!=null)
                                files.remove(selected.get(i));
                            }
                            // Keeps the select-all figure correct: with totalBytes at 10 MB and
                            // three 2 MB files deleted, selectedBytes is 6 MB and totalBytes
                            // becomes 4 MB.
                            totalBytes -= selectedBytes;
                            // The grid is rebuilt from the shortened list; replaceItems empties
                            // the adapter's list and refills it on the UI thread.
                            List<FileItem> newItems = fileManager.toFileItems(files);
                            getActivity().runOnUiThread(() -> {
                                adapter.replaceItems(newItems);
                            });
                            // Files are deleted only while FileManager still holds a selection,
                            // and that selection is cleared afterwards.
                            if (fileManager.getSelectedSaveImages().size() > 0) {
                                fileManager.deleteFiles(selected);
                                fileManager.clearSaveImageSelection();
                            }

                            // deselectAll clears every tile flag and FileManager's selection and
                            // redraws the grid; the labels and counters then go back to zero.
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
                // The dialog is given the number of selected files, cast to int.
                SaveDialog saveDialog = SaveDialog.newInstance(getActivity(), (int)selectedCount);
                // When the dialog is dismissed the tiles, the selection and the counters are
                // reset.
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
                // The save goes through FileManager with the current selection list, right after
                // the dialog is shown.
                if (fileManager.getSelectedSaveImages().size() > 0) {
                    fileManager.saveFiles(fileManager.getSelectedSaveImages());
                }
            });
            gridFragmentNull.setVisibility(View.GONE);
            gridFragment.setVisibility(View.VISIBLE);
        } else {
            // With no files both buttons are greyed; they get no click listeners in this case, so
            // taps do nothing.
            gridFragmentNull.setVisibility(View.VISIBLE);
            gridFragment.setVisibility(View.GONE);
            tvDetailDelete.setBackground(getResources().getDrawable(R.drawable.bg_fun_btn_gray));
            tvDetailSave.setBackground(getResources().getDrawable(R.drawable.bg_fun_btn_gray));
        }

    }

    /**
     * selectedFiles is the whole current selection after the change; file is the one entry that
     * changed.
     */
    public SelectionCallback selectListener = new SelectionCallback() {
        @Override
        public void onSaveImageSelectionChanged(List<File> selectedFiles, File file) {
            // The labels are null before binding and after unbind, so calls arriving then are
            // ignored.
            if (tvSizeSelect == null || tvSelectSize == null || selectedFiles == null) {
                return;
            }
            // An empty selection resets everything without looking at file.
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
                    // For example, with selectedCount at 2 and a list of 3, the count becomes 3
                    // and the file's size is added; a list of 1 instead lowers it to 1 and
                    // subtracts the size.
                    selectedBytes = selectedBytes + FileUtils.getFileSize(file.getPath());
                } else {
                    selectedCount--;
                    selectedBytes = selectedBytes - FileUtils.getFileSize(file.getPath());
                }
                // The byte total is shown formatted, while the count label takes the list size
                // directly.
                tvSelectSize.setText(FileSizeFormatter.formatSize(selectedBytes));
            }
        }
    };

    /**
     * Builds one tile per FileItem and turns checkbox taps into FileManager calls; its selection
     * methods also set the fragment's counters and labels.
     */
    public class SaveGridAdapter extends BaseAdapter {
        public Context context;
        public List<FileItem> items;
        public LayoutInflater inflater;
        public ImageView previewImage;
        public CheckBox checkBox;
        public TextView fileSizeText;
        public ImageView centerImage;
        public FileManager fileManager;

        /**
         * A null list returns early and leaves every field null.
         */
        public SaveGridAdapter(Context context, @NonNull List<FileItem> items) {
            if (items == null) {
                return;
            }
            this.context = context;
            this.items = items;
            this.inflater = LayoutInflater.from(context);
            this.fileManager = ServiceLocator.getInstance().getService(FileManager.class);
        }

        /**
         * Changes the list in place, so items must be a list that supports clear and addAll.
         */
        public void replaceItems(List<FileItem> newItems) {
            this.items.clear();
            this.items.addAll(newItems);
            notifyDataSetChanged();
        }

        /**
         * Resets each item's flag, FileManager's selection of these images and the fragment's
         * counters, then redraws the tiles; the labels are left to the caller.
         */
        public void deselectAll() {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) != null)
                    items.get(i).setSelect(false);
            }
            fileManager.clearSaveImageSelection();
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
            // A new row is inflated on every call and convertView is never reused, hence the lint
            // suppression.
            View row = inflater.inflate(R.layout.gridview_item, null);
            if(items == null){
                return row;
            }
            FileItem fileItem = items.get(position);
            // These adapter fields are overwritten on each call, so they only point at the row
            // built last.
            previewImage = row.findViewById(R.id.img_preview);
            checkBox = row.findViewById(R.id.checkbox_gridview);
            fileSizeText = row.findViewById(R.id.tv_file_size);
            centerImage = row.findViewById(R.id.img_center);
            centerImage.setVisibility(View.GONE);
            // The stored flag is applied before the listener is set, so restoring it does not call
            // FileManager.
            checkBox.setChecked(fileItem.isSelect());
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                fileItem.setSelect(isChecked);
                // Redraws every tile, then FileManager is told of the change.
                notifyDataSetChanged();
                if (isChecked) {
                    fileManager.selectSaveImage(fileItem.getFile());

                } else {
                    fileManager.unselectSaveImage(fileItem.getFile());
                }
            });
            // Glide loads the preview from a file URI.
            Glide.with(context).load(Uri.fromFile(fileItem.getFile())).into(previewImage);
            fileSizeText.setText(FileSizeFormatter.formatFileSize(fileItem.getFile().getPath()));
            previewImage.setOnClickListener(v -> {
                if (fileItem.getFile() == null) {
                    return;
                }
                // A size above zero is the check that the file is still there; then a viewer
                // intent for image types is started, and an IllegalArgumentException is printed
                // instead of thrown.
                if(FileUtils.getFileSize(fileItem.getFile().getPath()) > 0) {
                    try {
                        context.startActivity(FileUtils.getViewIntent(context, fileItem.getFile(), "image/*"));
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }  else {
                    // A missing or empty file shows a short toast.
                    Toast.makeText(getContext(),"文件不存在", Toast.LENGTH_SHORT).show();
                }
            });
            return row;
        }

        /**
         * Starts from an empty FileManager selection, marks every tile and sets the counters
         * directly instead of counting through selectListener: with 5 tiles and totalBytes at 12
         * MB, the labels show 5 and the formatted 12 MB.
         */
        public void selectAll() {
            fileManager.clearSaveImageSelection();
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) != null)
                items.get(i).setSelect(true);
            }
            selectedCount = items.size();
            selectedBytes = totalBytes;
            fileManager.selectSaveImages(files);
            tvSizeSelect.setText(""+ items.size());
            tvSelectSize.setText(FileSizeFormatter.formatSize(totalBytes));
            notifyDataSetChanged();

        }

    }


}
