package app.core;

import java.util.List;

/**
 * A titled list of deep-scan files, with the size of all of them and of the checked ones.
 */
public interface FileGroupItem {
    String getTitle();

    void setTitle(String title);

    List<FileItem3> getItems();

    void setItems(List<FileItem3> items);

    long getTotalSize();

    long getSelectedSize();
}
