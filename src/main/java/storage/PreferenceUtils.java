package storage;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's private SharedPreferences files by name. */
public final class PreferenceUtils {

    public static SharedPreferences getPreferences(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
