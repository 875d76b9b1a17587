package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of junk rows (CleanItem) with its own selected state and size text.
 */
public class CleanGroup implements BaseGroupAdapter.Group<CleanItem> {
    public String title;
    public List<CleanItem> children;
    public String sizeText;
    public boolean selected = true;

    public CleanGroup(ArrayList<CleanItem> children, String sizeText) {
        this.children = children;
        this.sizeText = sizeText;
    }

    @Override
    public List<CleanItem> getChildren() {
        return children;
    }

    public String getTitle() {
        return title;
    }

    public String getSizeText() {
        return sizeText;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Sets the group's own mark only; the children keep theirs.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * After a child changed, the group is selected when all of its children are.
     */
    public void updateChild(CleanItem item) {
        boolean all = true;
        for (CleanItem child : children) {
            if (!child.isSelected()) {
                all = false;
            }
        }
        selected = all;
    }
}
