package utils;

import com.blankj.utilcode.util.ConvertUtils;

/**
 * Size text of the cache clean screens; an instance is the event posted when a clean finishes
 * with nothing to delete.
 */
public class AnimationUtils {

    /** The byte count in its fitting unit, e.g. "12.500MB", "512.000B". */
    public static String formatSize(long bytes) {
        return ConvertUtils.byte2FitMemorySize(bytes);
    }
}
