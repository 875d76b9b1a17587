package app.core;

import java.util.List;

/**
 * A shape group ("gr"): its name, the items in it and hidden flag.
 */
public class ShapeGroup implements ContentModel {

    public final String name;
    public final List<ContentModel> items;
    public final boolean hidden;

    public ShapeGroup(String name, List<ContentModel> items, boolean hidden) {
        this.name = name;
        this.items = items;
        this.hidden = hidden;
    }
}
