/* Stand-in for the analytics SDK behind the app's events: each event goes to the log ("Analytics"). */
package stats;

import android.util.Log;

import java.util.Map;

public final class Analytics {
    public static final Analytics instance = new Analytics();

    public void onEvent(String name) {
        Log.i("Analytics", name);
    }

    public void onEvent(String name, Map<String, ?> params) {
        Log.i("Analytics", name + " " + params);
    }
}
