package com.solroto.clean.ui.main.bean;

import java.io.File;

/** One file of a file list: its path, size and time, taken when found. */
public class FileChildEntity {
    public String path;
    public long size;
    public long time;

    public FileChildEntity(File file) {
        path = file.getPath();
        size = file.length();
        time = file.lastModified();
    }
}
