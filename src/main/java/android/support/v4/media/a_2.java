package android.support.v4.media;

import android.util.Log;

import logging.LoggingInterceptor;

/** Outlined helpers under their short name. */
public final class a_2 {
    /** The REST client's log: Android's debug log under the tag "OkHttp". */
    public static final LoggingInterceptor.Logger q = message -> Log.d("OkHttp", message);
}
