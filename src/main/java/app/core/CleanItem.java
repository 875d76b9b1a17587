package app.core;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One row of a junk group: what it is (title, icon, sub title), its size and the files that go
 * when it is cleaned while selected.
 */
public class CleanItem {
    public String title;
    public int iconRes;
    public String subTitle;
    public String sizeText;
    public boolean selected;
    public long size;
    public List<File> files = new ArrayList<>();

    public CleanItem(String title, int iconRes, String subTitle, String sizeText, boolean selected) {
        this.title = title;
        this.iconRes = iconRes;
        this.subTitle = subTitle;
        this.sizeText = sizeText;
        this.selected = selected;
    }

    public String getTitle() {
        return title;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getSizeText() {
        return sizeText;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public long getSize() {
        return size;
    }

    public List<File> getFiles() {
        return files;
    }
}
