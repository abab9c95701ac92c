package util;

import android.widget.Toast;

import com.blankj.utilcode.util.SizeUtils;

import java.util.List;

import kotlin.collections.ArraysKt;

/** Small result helpers of the app's screens. */
public final class ResultChecks {

    /** Shows a short toast over the app. */
    public static void showToast(String text) {
        Toast.makeText(WifiUtils.instance, text, Toast.LENGTH_SHORT).show();
    }

    /** The array as a fixed-size list (Kotlin's {@code asList}). */
    public static <T> List<T> asList(T[] array) {
        return ArraysKt.asList(array);
    }

    /** Density-independent pixels as pixels on this device. */
    public static int dpToPx(float dp) {
        return SizeUtils.dp2px(dp);
    }
}
