package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import storage.PreferenceUtils;

/** The app's preferences files by name, as {@link PreferenceUtils} gives them. */
public final class PrefsUtils {

    public static SharedPreferences getPrefs(Context context, String name) {
        return PreferenceUtils.getPreferences(context, name);
    }
}
