package com.solroto.clean.ui.viruskilloverall;

/** The end of a scan's progress: values up to {@code max} belong to the scan. */
public final class ProgressLimit {
    public final long max;

    public ProgressLimit(long max) {
        this.max = max;
    }
}
