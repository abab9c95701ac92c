package com.solroto.clean.ui.main.bean;

/** An app: its name and package. */
public class AppInfoBean {
    public final String appName;
    public final String packageName;

    public AppInfoBean(String appName, String packageName) {
        this.appName = appName;
        this.packageName = packageName;
    }
}
