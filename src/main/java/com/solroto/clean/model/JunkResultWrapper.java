package com.solroto.clean.model;

/** One result of a junk or speed-up scan: its name and whether it is chosen for cleaning. */
public class JunkResultWrapper {
    public final String name;
    public boolean checked = true;

    public JunkResultWrapper(String name) {
        this.name = name;
    }
}
