package com.solroto.clean.ui.main.bean;

/** A size as shown: the byte count, the number text, its unit and both together. */
public class CountEntity {
    public long totalLong;
    public String totalSize;
    public String unit;
    public String resultSize;
    public long number;
}
