package com.solroto.clean.ui.main.bean;

/** A music file and whether it is chosen for cleaning. */
public class MusciInfoBean {
    public final String name;
    public boolean checked;

    public MusciInfoBean(String name) {
        this.name = name;
    }
}
