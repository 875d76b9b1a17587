/*
 * A FileGroupItem backed by a plain list; both sizes are summed from the items on each call, so
 * they always follow the current contents and check states.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The deep scan's group of one file type (big files, APKs, logs).
 */
public class FileGroup implements FileGroupItem {
    public String title;
    public List<DeepScanFile> items = new ArrayList<>();

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public List<DeepScanFile> getItems() {
        return items;
    }

    /** A null list leaves the group empty. */
    @Override
    public void setItems(List<DeepScanFile> items) {
        // A non-null list is kept as given, not copied, so later changes to it show up in the
        // group.
        this.items = items == null ? new ArrayList<>() : items;
    }

    @Override
    public long getTotalSize() {
        long total = 0;
        for (DeepScanFile item : items) {
            total += item.getSize();
        }
        return total;
    }

    @Override
    public long getSelectedSize() {
        // Only checked files count.
        long total = 0;
        for (DeepScanFile item : items) {
            if (item.isChecked()) {
                total += item.getSize();
            }
        }
        return total;
    }
}
