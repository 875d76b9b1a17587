package com.quameza.app.bean.wechat;

import java.io.File;
import java.util.List;

/**
 * One row of the WeChat clean result: a kind of chat file, its files and their size in bytes,
 * and whether it is picked for cleaning.
 */
public class WeChatResultChildBean {
    private final String title;
    private final List<File> files;
    private final long size;
    private boolean select;

    public WeChatResultChildBean(String title, List<File> files, long size, boolean select) {
        this.title = title;
        this.files = files;
        this.size = size;
        this.select = select;
    }

    public String getTitle() {
        return title;
    }

    public List<File> getFiles() {
        return files;
    }

    public long getSize() {
        return size;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
