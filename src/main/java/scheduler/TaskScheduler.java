package scheduler;

import io.reactivex.Scheduler;

/** An RxJava {@link Scheduler} that hands its workers on to another one. */
public final class TaskScheduler extends Scheduler {
    private final Scheduler scheduler;

    public TaskScheduler(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public Worker createWorker() {
        return scheduler.createWorker();
    }
}
