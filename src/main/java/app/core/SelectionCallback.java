package app.core;

import java.io.File;
import java.util.List;

/**
 * Listener of FileManager: one callback per selection (given the new selection and the file that
 * changed) and one per file saved. Every method does nothing unless overridden.
 */
public abstract class SelectionCallback {
    /** The chat-file selection (chat videos, chat images, voice, received files). */
    public void onSelectionChanged(List<File> selectedFiles, File file) {
    }

    public void onTakenImageSelectionChanged(List<File> selectedFiles, File file) {
    }

    public void onSaveImageSelectionChanged(List<File> selectedFiles, File file) {
    }

    public void onTaskedSelectionChanged(List<File> selectedFiles, File file) {
    }

    public void onSavedSelectionChanged(List<File> selectedFiles, File file) {
    }

    /** One call per file that saveFiles has copied, on the main thread. */
    public void onFileSaved() {
    }
}
