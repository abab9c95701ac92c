package scheduler;

import android.os.Handler;
import android.os.Looper;

/** The app's scheduler of delayed work, which runs on the main thread through {@link #handler}. */
public final class SmartScheduler {
    private static SmartScheduler instance;

    public final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized SmartScheduler getInstance() {
        if (instance == null) {
            instance = new SmartScheduler();
        }
        return instance;
    }
}
