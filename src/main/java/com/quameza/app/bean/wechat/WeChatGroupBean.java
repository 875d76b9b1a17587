/*
 * Holds a titled list of result rows plus the group's own pick flag, and keeps the two in step.
 * changeChildStatus pushes a pick down to every row. changeStatusFromChild recomputes the flag
 * from all rows. The list is kept by reference, so changes made to the rows elsewhere are seen
 * here.
 */
package com.quameza.app.bean.wechat;

import java.util.List;

/**
 * A titled group of WeChat clean result rows.
 */
public class WeChatGroupBean implements IWeChatGroupItem {
    private final String title;
    private final List<WeChatResultChildBean> children;
    private boolean select;

    public WeChatGroupBean(String title, List<WeChatResultChildBean> children, boolean select) {
        this.title = title;
        this.children = children;
        this.select = select;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public List<WeChatResultChildBean> getChildren() {
        return children;
    }

    @Override
    public boolean isEmpty() {
        return children == null || children.isEmpty();
    }

    @Override
    public boolean isSelect() {
        return select;
    }

    @Override
    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public void changeChildStatus(boolean select) {
        for (WeChatResultChildBean child : children) {
            child.setSelect(select);
        }
    }

    @Override
    public void changeStatusFromChild(WeChatResultChildBean child) {
        // The group's flag is the AND of every row's flag. With no rows the loop never runs, so
        // the group ends up picked.
        boolean all = true;
        for (WeChatResultChildBean each : children) {
            all &= each.isSelect();
        }
        select = all;
    }
}
