package scheduler;

import android.util.Log;

/**
 * The scheduler's round, posted 8 s after start when {@code FeatureSwitch} is on. No work is
 * scheduled on it in this app, so the round only reports that it ran.
 */
public final class SmartSchedulerTask implements Runnable {
    private final SmartScheduler scheduler;

    public SmartSchedulerTask(SmartScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void run() {
        Log.i("SmartScheduler", "round ran on " + scheduler.handler.getLooper().getThread().getName());
    }
}
