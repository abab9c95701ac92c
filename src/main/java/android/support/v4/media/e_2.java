package android.support.v4.media;

import android.content.SharedPreferences;

/** Outlined helper under its short name. */
public final class e_2 {

    /** Stores the current time under {@code key}. */
    public static void g(SharedPreferences.Editor editor, String key) {
        editor.putLong(key, System.currentTimeMillis()).apply();
    }
}
