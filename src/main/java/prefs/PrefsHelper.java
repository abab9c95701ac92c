package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's private SharedPreferences files by name. */
public final class PrefsHelper {
    private PrefsHelper() {
    }

    public static SharedPreferences getPreferences(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
