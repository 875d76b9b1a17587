/*
 * Keeps five separate file selections: general, taken images, saved images, tasked and saved
 * files. Each single-file change goes through the private change method, which edits the list and
 * then calls every listener's matching callback with a fresh copy of it. saveFiles copies on one
 * background thread and reports each file on the main thread, while deleteFiles runs on the
 * caller's thread. The selection lists are plain ArrayLists with no locking.
 */
package app.core;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.quameza.app.bean.FileItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The chat file screens' shared file state (one instance, from ServiceLocator): a selection per
 * category, deleting files, and saving copies to the phone's DCIM folder. Selecting or
 * unselecting one file tells the listeners the category's new selection and the file; selecting a
 * whole list is silent. Selections are handed out as copies.
 */
public class FileManager {
    /** Where saveFiles puts its copies, under external storage. */
    public static final String SAVE_FOLDER = Environment.DIRECTORY_DCIM + "/WeiXin";

    /**
     * A copy-on-write list, so a listener can add or remove itself during a notification without
     * disturbing the loop, and the main-thread tasks posted by saveFiles can iterate it too.
     */
    private final List<SelectionCallback> listeners = new CopyOnWriteArrayList<>();
    private final List<File> selectedFiles = new ArrayList<>();
    private final List<File> takenImages = new ArrayList<>();
    private final List<File> saveImages = new ArrayList<>();
    private final List<File> taskedFiles = new ArrayList<>();
    private final List<File> savedFiles = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One thread, so save batches run one after another in the order saveFiles was called.
     */
    private final ExecutorService saveExecutor = Executors.newSingleThreadExecutor();

    public void addListener(SelectionCallback listener) {
        listeners.add(listener);
    }

    public void removeListener(SelectionCallback listener) {
        listeners.remove(listener);
    }

    /** A fresh list of unchecked items, one per file. */
    public List<FileItem> toFileItems(List<File> files) {
        // The input list is only read; the result belongs to the caller.
        List<FileItem> items = new ArrayList<>();
        for (File file : files) {
            items.add(new FileItem(file));
        }
        return items;
    }

    /**
     * An ArrayList allows duplicates, so selecting the same file twice adds it twice, and one
     * unselect removes only the first copy.
     */
    public void selectFile(File file) {
        change(selectedFiles, file, true, SelectionCallback::onSelectionChanged);
    }

    public void unselectFile(File file) {
        change(selectedFiles, file, false, SelectionCallback::onSelectionChanged);
    }

    /**
     * Bulk adds bypass change, so no listener is told; the clear methods are silent too.
     */
    public void selectFiles(List<File> files) {
        selectedFiles.addAll(files);
    }

    public void clearSelectedFiles() {
        selectedFiles.clear();
    }

    public List<File> getSelectedFiles() {
        // A copy, so the caller can change it without touching the selection.
        return new ArrayList<>(selectedFiles);
    }

    public void selectTakenImage(File file) {
        change(takenImages, file, true, SelectionCallback::onTakenImageSelectionChanged);
    }

    public void unselectTakenImage(File file) {
        change(takenImages, file, false, SelectionCallback::onTakenImageSelectionChanged);
    }

    public void selectTakenImages(List<File> files) {
        takenImages.addAll(files);
    }

    public void clearTakenImageSelection() {
        takenImages.clear();
    }

    public List<File> getSelectedTakenImages() {
        return new ArrayList<>(takenImages);
    }

    public void selectSaveImage(File file) {
        change(saveImages, file, true, SelectionCallback::onSaveImageSelectionChanged);
    }

    public void unselectSaveImage(File file) {
        change(saveImages, file, false, SelectionCallback::onSaveImageSelectionChanged);
    }

    public void selectSaveImages(List<File> files) {
        saveImages.addAll(files);
    }

    public void clearSaveImageSelection() {
        saveImages.clear();
    }

    public List<File> getSelectedSaveImages() {
        return new ArrayList<>(saveImages);
    }

    public void selectTaskedFile(File file) {
        change(taskedFiles, file, true, SelectionCallback::onTaskedSelectionChanged);
    }

    public void unselectTaskedFile(File file) {
        change(taskedFiles, file, false, SelectionCallback::onTaskedSelectionChanged);
    }

    public void selectTaskedFiles(List<File> files) {
        taskedFiles.addAll(files);
    }

    public void clearTaskedSelection() {
        taskedFiles.clear();
    }

    public List<File> getTaskedSelection() {
        return new ArrayList<>(taskedFiles);
    }

    public void selectSavedFile(File file) {
        change(savedFiles, file, true, SelectionCallback::onSavedSelectionChanged);
    }

    public void unselectSavedFile(File file) {
        change(savedFiles, file, false, SelectionCallback::onSavedSelectionChanged);
    }

    public void selectSavedFiles(List<File> files) {
        savedFiles.addAll(files);
    }

    public void clearSavedSelection() {
        savedFiles.clear();
    }

    public List<File> getSavedSelection() {
        return new ArrayList<>(savedFiles);
    }

    /** Deletes the files from storage. */
    public void deleteFiles(List<File> files) {
        for (File file : files) {
            // Null entries are skipped; a failed delete is only logged and the loop goes on.
            if (file != null && !file.delete()) {
                CleanerUtils.logInfo("not deleted: " + file);
            }
        }
    }

    /**
     * Copies the files into SAVE_FOLDER on a worker thread; after each file (copied or not) every
     * listener gets onFileSaved on the main thread, so a progress count always reaches its end.
     */
    public void saveFiles(List<File> files) {
        // Copied up front, so changes to the caller's list after this call do not affect the
        // batch.
        final List<File> toSave = new ArrayList<>(files);
        saveExecutor.execute(() -> {
            File folder = new File(Environment.getExternalStorageDirectory(), SAVE_FOLDER);
            // The result of mkdirs is ignored; if the folder cannot be made, each copy throws and
            // is logged.
            folder.mkdirs();
            for (File file : toSave) {
                try {
                    // A file of the same name already in the folder is overwritten, so two sources
                    // sharing a name leave only the later one.
                    copy(file, new File(folder, file.getName()));
                } catch (IOException e) {
                    Analytics.logException(e);
                }
                mainHandler.post(() -> {
                    for (SelectionCallback listener : listeners) {
                        listener.onFileSaved();
                    }
                });
            }
        });
    }

    private void change(List<File> selection, File file, boolean select, SelectionNotifier notifier) {
        if (select) {
            selection.add(file);
        } else {
            selection.remove(file);
        }
        for (SelectionCallback listener : listeners) {
            // Each listener gets its own copy, so one listener changing it affects neither the
            // others nor the selection.
            notifier.notify(listener, new ArrayList<>(selection), file);
        }
    }

    private static void copy(File from, File to) throws IOException {
        // try-with-resources closes both streams, even when a read or write throws.
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 at end of file; only the bytes actually read are written, since the
            // last chunk is usually shorter than the buffer.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }

    /**
     * Lets the single change method call whichever of the five callbacks fits the selection it
     * edits.
     */
    private interface SelectionNotifier {
        void notify(SelectionCallback listener, List<File> selection, File file);
    }
}
