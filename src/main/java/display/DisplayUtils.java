package display;

import android.content.res.Resources;

/** Converts density-independent pixels to pixels on this device. */
public final class DisplayUtils {

    public static int dp2px(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
