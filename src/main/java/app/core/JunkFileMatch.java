package app.core;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A match of the ad / residual scan: its type (0 ad files, 1 residual files), the matched file or
 * folder, the files it holds and their total size.
 */
public class JunkFileMatch {
    public int type;
    public String description;
    public File file;
    public List<File> files = new ArrayList<>();
    public long size;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public List<File> getFiles() {
        return files;
    }

    public void setFiles(List<File> files) {
        this.files = files == null ? new ArrayList<>() : files;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    /** The matched path; an item without one has none. */
    public String getKey() {
        return file == null ? null : file.getAbsolutePath();
    }

    /**
     * Reads the matched file or folder again (its files), then sums the sizes of the files.
     */
    public void refresh() {
        if (file != null) {
            List<File> list = CleanerUtils.listFilesRecursive(file);
            files = list == null ? new ArrayList<>() : list;
        }
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        size = total;
    }
}
