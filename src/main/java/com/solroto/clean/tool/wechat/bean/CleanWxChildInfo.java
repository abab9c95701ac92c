package com.solroto.clean.tool.wechat.bean;

import java.io.File;

/** One file of the WeChat file clean list. */
public class CleanWxChildInfo implements CleanWxEntry {
    public File file;

    public CleanWxChildInfo(File file) {
        this.file = file;
    }
}
