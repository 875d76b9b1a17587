package app.core;

import java.util.List;

/**
 * A titled list of deep-scan files, with the size of all of them and of the checked ones.
 */
public interface FileGroupItem {
    String getTitle();

    void setTitle(String title);

    List<DeepScanFile> getItems();

    void setItems(List<DeepScanFile> items);

    long getTotalSize();

    long getSelectedSize();
}
