package util;

import android.widget.Toast;

/** Small result helpers of the app's screens. */
public final class ResultChecks {

    /** Shows a short toast over the app. */
    public static void showToast(String text) {
        Toast.makeText(WifiUtils.instance, text, Toast.LENGTH_SHORT).show();
    }
}
