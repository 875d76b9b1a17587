/*
 * Shows taken videos as a grid of thumbnails, each with a checkbox, together with a select-all
 * box, delete and save buttons, and a placeholder when the list is empty.
 * GridViewTaskedFragment_ViewBinding fills the view fields. onViewCreated gets FileManager from
 * ServiceLocator, registers selectionListener and hands FileItems to TaskedGridAdapter. Row
 * checkboxes change FileManager's tasked selection. selectionListener keeps selectedCount and
 * selectedSize from the list it receives and updates the labels. Delete and save use that
 * selection and then reset it, and onDestroyView unregisters the listener and clears the
 * selection.
 */
package com.quameza.app.main.file.video;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.quameza.app.bean.FileItem;
import com.quameza.app.main.file.dialog.SaveDialog;
import com.xtools.clean.mmmaster.lite.R;

import java.io.File;
import java.util.List;

public class GridViewTaskedFragment extends BaseFragment
{

    /**
     * Set by GridViewTaskedFragment_ViewBinding's constructor and nulled by its unbind, so these
     * views are only valid between the two.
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
     * Backs the grid. Delete removes entries from this same list, and selectAll passes it to
     * FileManager as the full set.
     */
    public List<File> files;
    public FileManager fileManager;
    public TaskedGridAdapter adapter;
    /**
     * Shown as the selected size after selectAll. Delete subtracts selectedSize, so both must stay
     * consistent for the figure to be right.
     */
    public long totalSize;
    /**
     * A running total changed by selectionListener, and set outright by clearSelection, selectAll
     * and the delete and save paths.
     */
    public long selectedSize = 0;
    /**
     * The local count of selected files. Delete and save return early while it is 0.
     */
    public long selectedCount = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gridview;
    }

    /** The system re-creates a restored page with this one; the page reads its files again. */
    public GridViewTaskedFragment() {
        FileScanner.FileCategories categories = FileScanner.getInstance().getCategories();
        files = categories.getTakenVideos();
        totalSize = categories.getTakenVideoSize();
    }

    /**
     * The list is kept by reference. Deleting removes entries from this same list and takes their
     * size off totalSize, which selectAll shows.
     */
    public GridViewTaskedFragment(List<File> files, long totalSize) {
        this.files = files;
        this.totalSize = totalSize;
    }

    @Override
    public void onDestroyView() {
        // fileManager is only set when the list was non-empty, so with the placeholder shown there
        // is no listener to remove.
        if (fileManager != null) {
            fileManager.removeListener(selectionListener );
            fileManager.clearTaskedSelection();
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set-up runs only for a non-null, non-empty list. Otherwise the placeholder shows and
        // both buttons are greyed, and they have no click listeners.
        if(files!=null&&files.size()>0){
            fileManager = ServiceLocator.getInstance().getService(FileManager.class);
            // Matched by the removeListener call in onDestroyView.
            fileManager.addListener(selectionListener );
            List<FileItem> fileItems = fileManager.toFileItems(files);
            adapter = new TaskedGridAdapter(getContext(), fileItems);
            gridFragment.setAdapter(adapter);
            // Unchecking calls clearSelection, which resets the counters and FileManager's
            // selection; the labels are zeroed here because clearSelection does not touch them.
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
                // Decides on the local tally, not on FileManager's list.
                if(selectedCount == 0){
                    return;
                }
                ConfirmDialog confirmDialog = ConfirmDialog.newInstance(getActivity());
                if(confirmDialog != null) {
                    confirmDialog.setOnButtonClickListener(which -> {
                        if (DialogInterface.BUTTON_POSITIVE == which) {
                            // The list is pruned and totalSize reduced before the grid is rebuilt
                            // and the files are deleted. Example: 6 files of 30 MB with 3 selected
                            // totalling 9 MB leave 3 items and a totalSize of 21 MB.
                            List<File> selected = fileManager.getTaskedSelection();
                            for (int i = 0; i < selected.size(); i++) {
                                if (selected.get(i) != null) {
                                    // remove(Object) drops the first entry equal to the selected
                                    // File.
                                    files.remove(selected.get(i));
                                }
                            }
                            totalSize -= selectedSize;
                            List<FileItem> fileItemsList = fileManager.toFileItems(files);
                            // The adapter is refilled on the UI thread from the pruned files list.
                            getActivity().runOnUiThread(() -> adapter.replaceItems(fileItemsList));
                            // Deletion happens only while the tasked selection is still non-empty.
                            if(fileManager.getTaskedSelection().size()>0) {
                                fileManager.deleteFiles(selected);
                                fileManager.clearTaskedSelection();
                            }
                            // Unflags every item, clears FileManager's selection, and zeroes the
                            // labels and counters.
                            adapter.clearSelection();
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
                if(selectedCount == 0){
                    return;
                }
                // Passes the local count to the dialog, narrowed to int.
                SaveDialog saveDialog = SaveDialog.newInstance(getActivity(), (int) selectedCount);
                // Any dismissal of the dialog resets the selection, the labels and the counters.
                saveDialog.setOnDismissListener(dialogInterface -> {
                    adapter.clearSelection();
                    tvSizeSelect.setText("0");
                    tvSelectSize.setText("0KB");
                    selectedCount = 0;
                    selectedSize = 0;
                });
                if(saveDialog!=null)
                    saveDialog.show();
                // saveFiles runs right after show() returns, using the selection as it is then;
                // the reset comes later, on dismiss.
                if(fileManager.getTaskedSelection().size()>0)
                    fileManager.saveFiles(fileManager.getTaskedSelection());
            });
            gridFragmentNull.setVisibility(View.GONE);
            gridFragment.setVisibility(View.VISIBLE);
        }else{
            gridFragmentNull.setVisibility(View.VISIBLE);
            gridFragment.setVisibility(View.GONE);
            tvDetailDelete.setBackground(getResources().getDrawable(R.drawable.bg_fun_btn_gray));
            tvDetailSave.setBackground(getResources().getDrawable(R.drawable.bg_fun_btn_gray));
        }
    }

    /**
     * Only the tasked callback is overridden. A list larger than selectedCount counts as an add
     * and anything else as a removal. Example: with selectedCount 1, a list of 2 raises the count
     * to 2 and adds the changed file's size. A following list of 1 subtracts it again.
     */
    public SelectionCallback selectionListener = new SelectionCallback() {

        @Override
        public void onTaskedSelectionChanged(List<File> selectedFiles, File changedFile) {
            if (selectedFiles == null) {
                return;
            }

            // An empty list resets both totals and does not look at changedFile.
            if(selectedFiles.size() == 0) {
                selectedCount = 0;
                selectedSize = 0;
                tvSizeSelect.setText("0");
                tvSelectSize.setText("0KB");
            }else{
                // The label takes the list size; selectedCount is kept apart for the add-or-remove
                // test.
                tvSizeSelect.setText(selectedFiles.size() + "");

                // A larger list than the tracked count means the changed file was added
                if(selectedFiles.size() > selectedCount)
                {
                    selectedCount ++;
                    // The size is read by path when each file changes, so selectedSize is a
                    // running sum rather than a total recomputed from the list.
                    selectedSize += FileUtils.getFileSize(changedFile.getPath());
                }else{
                    selectedCount --;
                    selectedSize -= FileUtils.getFileSize(changedFile.getPath());
                }
                tvSelectSize.setText(FileSizeFormatter.formatSize(selectedSize));
            }
        }

    };


    /**
     * Keeps each item's select flag for the checkboxes in step with FileManager's tasked
     * selection, which delete and save read.
     */
    public class TaskedGridAdapter extends BaseAdapter {
        public LayoutInflater inflater;
        public Context context;
        public List<FileItem> fileItems;
        public FileManager fileManager;
        public ImageView previewImage;
        public CheckBox checkBox;
        public TextView sizeText;
        public ImageView centerImage;

        public TaskedGridAdapter(Context context, @NonNull List<FileItem> fileItems) {
            // With a null list the constructor returns before setting any field.
            if(fileItems == null){
                return;
            }
            this.context = context;
            this.fileItems =  fileItems;
            inflater = LayoutInflater.from(context);
            fileManager = ServiceLocator.getInstance().getService(FileManager.class);
        }

        public void replaceItems(List<FileItem> fileItems) {
            // Keeps the same list object so getCount and getItem reflect the new contents once
            // notified.
            this.fileItems.clear();
            this.fileItems.addAll(fileItems);
            notifyDataSetChanged();
        }

        /**
         * Also resets the fragment's counters; the callers reset the labels.
         */
        public void clearSelection() {
            for (int i = 0; i < fileItems.size(); i++) {
                if (fileItems.get(i) != null) {
                    fileItems.get(i).setSelect(false);
                }
            }
            fileManager.clearTaskedSelection();
            selectedCount = 0;
            selectedSize = 0;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return fileItems.size();
        }

        @Override
        public Object getItem(int position) {
            return fileItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the id, so ids move when items are removed.
            return position;
        }

        @Override
        @SuppressLint("ViewHolder")
        public View getView(int position, View convertView, ViewGroup parent)
        {
            // Every call inflates a new row and ignores convertView, hence the suppressed lint.
            // The view fields end up holding only the last row built.
            convertView = inflater.inflate(R.layout.gridview_item, null);

            if(this.fileItems == null)
                return convertView;
            FileItem item = fileItems.get(position);

            previewImage = convertView.findViewById(R.id.img_preview);
            checkBox = convertView.findViewById(R.id.checkbox_gridview);
            sizeText = convertView.findViewById(R.id.tv_file_size);
            centerImage = convertView.findViewById(R.id.img_center);
            centerImage.setVisibility(View.VISIBLE);

            // The check state is applied before the listener exists, so restoring it reports
            // nothing.
            checkBox.setChecked(item.isSelect());
            checkBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                // The flag is set first so the redraw shows it, and FileManager is updated after.
                item.setSelect(isChecked);
                notifyDataSetChanged();
                if (isChecked)
                    fileManager.selectTaskedFile(item.getFile());
                else
                    fileManager.unselectTaskedFile(item.getFile());
            });
            Glide.with(context).load(Uri.fromFile(item.getFile())).into(previewImage);
            sizeText.setText(FileSizeFormatter.formatFileSize(item.getFile().getPath()));
            previewImage.setOnClickListener(v -> {
                if (item.getFile() == null)
                    return;
                context.startActivity(FileUtils.getViewIntent(context, item.getFile(), "video/*"));
            });
            return convertView;
        }

        /**
         * Sets the counters outright. Example: 3 items with totalSize 15 MB show "3" and the
         * formatted 15 MB. FileManager receives the fragment's files, not fileItems.
         */
        public void selectAll(){
            fileManager.clearTaskedSelection();
            for (int i = 0; i < fileItems.size(); i++) {
                if (fileItems.get(i) != null) {
                    fileItems.get(i).setSelect(true);
                }
            }

            selectedCount = fileItems.size();
            selectedSize = totalSize;
            fileManager.selectTaskedFiles(files);

            tvSizeSelect.setText(fileItems.size() + "");
            tvSelectSize.setText(FileSizeFormatter.formatSize(totalSize));

            notifyDataSetChanged();

        }
    }
}
