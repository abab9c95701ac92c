package scheduling;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/** The scheduler the connect dialog's timer is subscribed on: the main thread. */
public final class SchedulerSource {
    public static Scheduler scheduler() {
        return AndroidSchedulers.mainThread();
    }
}
