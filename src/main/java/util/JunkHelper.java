package util;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.io.File;

import app.clean.bridge.AppContextHolder;
import kotlin.io.FilesKt;

/** Junk-clean helpers. */
public final class JunkHelper {

    /** Deletes the file, or the folder with all it holds. */
    public static boolean deleteFile(File file) {
        return FilesKt.deleteRecursively(file);
    }

    /** Packages the memory clean leaves alone: this app and the system's apps. */
    public static boolean isProtected(String packageName) {
        if (packageName.equals(AppContextHolder.getContext().getPackageName())) {
            return true;
        }
        try {
            ApplicationInfo info = AppContextHolder.getContext().getPackageManager().getApplicationInfo(packageName, 0);
            return (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
