/*
 * Keeps one application Context in a static field for process-wide lookup, next to a single shared
 * AppComponents instance; getContext fails fast when the context was never assigned.
 */
package app.clean.bridge;

import android.annotation.SuppressLint;
import android.content.Context;

import components.AppComponents;

@SuppressLint("StaticFieldLeak")
public final class AppContextHolder {

    public static Context appContext;

    public static final AppComponents components = new AppComponents();

    public static final Context getContext() {
        if (appContext == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        return appContext;
    }


}
