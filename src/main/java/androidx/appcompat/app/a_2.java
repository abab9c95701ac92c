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

    /** Throws when the enum value kept as a number is 0 (null) for the non-null parameter {@code name}. */
    public static void f(int value, String name) {
        if (value == 0) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
