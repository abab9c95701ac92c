package util;

import android.widget.Toast;

/** Toasts of the app's screens. */
public final class ToastUtils {

    /** Shows a short toast over the app. */
    public static void showToast(String text) {
        Toast.makeText(WifiUtils.appContext, text, Toast.LENGTH_SHORT).show();
    }
}
