package analytics;

import android.util.Log;

/**
 * Stand-in for the analytics SDK behind the older Wi-Fi list's click events: nothing is sent; each
 * event name is written to the log (tag "Analytics").
 */
public final class Analytics {
    public static final Analytics INSTANCE = new Analytics();

    public void track(String event) {
        Log.i("Analytics", event);
    }
}
