package com.solroto.clean.ui.main.bean;

import java.io.File;

/** One big file found on storage. */
public class BigFileInfoEntity {
    public final File file;
    public final long size;

    public BigFileInfoEntity(File file) {
        this.file = file;
        this.size = file.length();
    }
}
