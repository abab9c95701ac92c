package com.solroto.clean.tool.wechat.bean;

import java.io.File;

/** One WeChat file offered for cleaning; its size is taken when found, so it still counts once deleted. */
public class CleanWxItemInfo {
    private final File file;
    private final long fileSize;

    public CleanWxItemInfo(File file) {
        this.file = file;
        this.fileSize = file.length();
    }

    public File getFile() {
        return file;
    }

    public long getFileSize() {
        return fileSize;
    }
}
