package com.solroto.clean.ui.main.bean;

/** One junk item of an app: its package, process id, size and whether it is chosen for cleaning. */
public class FirstJunkInfo {
    private final String appPackageName;
    private final int pid;
    private final long totalSize;
    private boolean allchecked = true;

    public FirstJunkInfo(String appPackageName, int pid, long totalSize) {
        this.appPackageName = appPackageName;
        this.pid = pid;
        this.totalSize = totalSize;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public int getPid() {
        return pid;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public boolean isAllchecked() {
        return allchecked;
    }

    public void setAllchecked(boolean allchecked) {
        this.allchecked = allchecked;
    }
}
