package androidx.appcompat.app;

import android.content.SharedPreferences;

import appcontext.ApplicationHolder;
import storage.PreferenceUtils;

/** Outlined helpers under their short name. */
public final class a_2 {

    /** An editor of the app's preferences file {@code file}. */
    public static SharedPreferences.Editor b(String file) {
        return PreferenceUtils.getPreferences(ApplicationHolder.getContext(), file).edit();
    }
}
