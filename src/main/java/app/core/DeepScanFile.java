package app.core;

import java.io.File;

/**
 * A file found by the deep scan, checked for deletion until the user unchecks it.
 */
public class DeepScanFile {
    public final File file;
    public final long size;
    public boolean checked = true;

    public DeepScanFile(File file) {
        this.file = file;
        this.size = file.length();
    }

    public File getFile() {
        return file;
    }

    public long getSize() {
        return size;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /** Deletes the file. */
    public void clean() {
        file.delete();
    }
}
