package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import storage.PreferenceUtils;

/** The app's private SharedPreferences files by name, as {@link PreferenceUtils} gives them. */
public final class PrefsHelper {

    public static SharedPreferences getPreferences(Context context, String name) {
        return PreferenceUtils.getPreferences(context, name);
    }
}
