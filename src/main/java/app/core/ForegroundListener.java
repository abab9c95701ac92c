/*
 * Callbacks for activity resume and app foreground or background transitions.
 */
package app.core;

import android.app.Activity;

public interface ForegroundListener {
    void onActivityResumed(Activity activity);

    void onForegroundChanged(boolean isForeground);
}
