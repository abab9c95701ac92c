package com.solroto.clean.ui.main.bean;

import java.util.List;

/**
 * One junk item of an app: its package, process id, size and whether it is chosen for cleaning;
 * its folder and sub-entries with their own check marks.
 */
public class FirstJunkInfo {
    private final String appPackageName;
    private final int pid;
    private final long totalSize;
    private boolean allchecked = true;
    private boolean isthreeLevel;
    private boolean uncarefulIsChecked;
    private boolean carefulIsChecked;
    private boolean someShecked;
    private String garbageCatalog;
    private List<SubGarbage> subGarbages;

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

    public boolean isIsthreeLevel() {
        return isthreeLevel;
    }

    public boolean isUncarefulIsChecked() {
        return uncarefulIsChecked;
    }

    public boolean isCarefulIsChecked() {
        return carefulIsChecked;
    }

    public boolean isSomeShecked() {
        return someShecked;
    }

    public String getGarbageCatalog() {
        return garbageCatalog;
    }

    public List<SubGarbage> getSubGarbages() {
        return subGarbages;
    }

    /** A file or folder of the item, checked or not. */
    public static class SubGarbage {
        private boolean checked;
        private String filecatalog;

        public boolean isChecked() {
            return checked;
        }

        public String getFilecatalog() {
            return filecatalog;
        }
    }
}
