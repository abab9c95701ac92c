package com.solroto.clean.tool.qq.adapter;

import com.solroto.clean.tool.wechat.adapter.WxFileAdapter;

import java.io.File;

/** QQ files with a check each; a tap checks or unchecks one and tells the listener. */
public class QQCleanFileAdapter extends WxFileAdapter<File> {
    /** Told the checked files and how many they are. */
    public interface OnCheckListener extends WxFileAdapter.OnCheckListener {
    }

    public QQCleanFileAdapter() {
        super(file -> file);
    }
}
