package common;

import java.io.File;

import util.JunkHelper;

/** File helpers. */
public final class FileUtils {
    private FileUtils() {
    }

    /** Deletes the file, or the folder with everything in it ({@link JunkHelper#deleteFile}); true when it is gone. */
    public static boolean deleteFile(File file) {
        return JunkHelper.deleteFile(file);
    }
}
