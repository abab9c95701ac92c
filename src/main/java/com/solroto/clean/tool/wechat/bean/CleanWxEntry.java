package com.solroto.clean.tool.wechat.bean;

/** An entry of the WeChat file clean list. */
public interface CleanWxEntry {
}
