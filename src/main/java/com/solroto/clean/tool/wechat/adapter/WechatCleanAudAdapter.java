package com.solroto.clean.tool.wechat.adapter;

import com.solroto.clean.tool.wechat.bean.CleanWxItemInfo;

/** WeChat voice files with a check each; a tap checks or unchecks one and tells the listener. */
public class WechatCleanAudAdapter extends WxFileAdapter<CleanWxItemInfo> {
    /** Told the checked voice files and how many they are. */
    public interface OnCheckListener extends WxFileAdapter.OnCheckListener {
    }

    public WechatCleanAudAdapter() {
        super(CleanWxItemInfo::getFile);
    }
}
