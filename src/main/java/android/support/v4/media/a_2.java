package android.support.v4.media;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

/** Outlined helpers under their short name. */
public final class a_2 {
    /** The REST client's log: Android's debug log under the tag "OkHttp". */
    public static final HttpLoggingInterceptor.Logger q = message -> Log.d("OkHttp", message);
}
