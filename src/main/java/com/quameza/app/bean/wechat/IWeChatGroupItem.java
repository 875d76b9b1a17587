package com.quameza.app.bean.wechat;

import app.core.BaseGroupAdapter;

import java.util.List;

/**
 * A group of the WeChat clean result with its rows; the group is picked when all its rows are.
 */
public interface IWeChatGroupItem extends BaseGroupAdapter.Group<WeChatResultChildBean> {
    String getTitle();

    List<WeChatResultChildBean> getChildren();

    /** True when the group has no rows. */
    boolean isEmpty();

    boolean isSelect();

    void setSelect(boolean select);

    /** Picks or unpicks every row. */
    void changeChildStatus(boolean select);

    /** Follows a row's change: the group is picked when all its rows are. */
    void changeStatusFromChild(WeChatResultChildBean child);
}
