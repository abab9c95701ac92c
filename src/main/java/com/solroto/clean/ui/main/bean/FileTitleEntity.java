/*
 * Groups files under a title and sums their sizes on request.
 */
package com.solroto.clean.ui.main.bean;

import java.util.ArrayList;
import java.util.List;

/** A titled group of files. */
public class FileTitleEntity {
    public String title;
    public final List<FileChildEntity> children = new ArrayList<>();

    public FileTitleEntity(String title) {
        this.title = title;
    }

    public long getTotalSize() {
        // Recomputed on each call from the sizes each child recorded when it was built; an empty
        // group gives 0.
        long total = 0;
        for (FileChildEntity child : children) {
            total += child.size;
        }
        return total;
    }
}
