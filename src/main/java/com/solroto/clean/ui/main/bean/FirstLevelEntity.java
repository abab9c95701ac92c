package com.solroto.clean.ui.main.bean;

import java.util.List;

/** The top node of the big-file list: the files found and their total size. */
public class FirstLevelEntity {
    private List<BigFileInfoEntity> childNode;
    private long total;

    public List<BigFileInfoEntity> getChildNode() {
        return childNode;
    }

    public void setChildNode(List<BigFileInfoEntity> childNode) {
        this.childNode = childNode;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}
