package sched;

import io.reactivex.schedulers.Schedulers;
import scheduler.TaskScheduler;

/** The RxJava schedulers of the REST client: background work on the IO threads. */
public final class SchedulerRegistry {
    public static final TaskScheduler background = new TaskScheduler(Schedulers.io());
}
