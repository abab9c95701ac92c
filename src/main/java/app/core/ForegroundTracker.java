/*
 * Tracks whether the app is in the foreground from activity lifecycle callbacks and notifies
 * registered ForegroundListener objects. startedCount rises on each start and falls on each stop
 * that is not a configuration change. When it reaches zero or below, the app is marked background
 * and listeners get false; the next resume flips it back and sends true. configChanges absorbs the
 * stop and start pair caused by a configuration change, so startedCount does not drop.
 */
package app.core;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import decoder.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

/**
 * 应用前后台状态跟踪器
 */
public final class ForegroundTracker implements android.app.Application.ActivityLifecycleCallbacks {
    /**
     * Ordered oldest to most recently recorded; entries leave only in onActivityDestroyed.
     */
    public final LinkedList<Activity> activities = new LinkedList();
    public final List<ForegroundListener> listeners = new ArrayList();
    /**
     * Starts true so the first resume sends onForegroundChanged(true).
     */
    public boolean isBackground = true;
    public int configChanges;
    public int startedCount;

    public final void dispatchForeground(boolean isForeground) {
        Iterator<ForegroundListener> iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onForegroundChanged(isForeground);
        }
    }

    // Keeps the given activity as the last entry of the list
    public final void recordActivity(Activity activity) {
        // A duplicate is moved, not added twice: [A, B] plus A becomes [B, A]; if it is already
        // last, nothing changes.
        if (CollectionsKt.contains(this.activities, activity)) {
            if (!Intrinsics.areEqual(this.activities.getLast(), activity)) {
                this.activities.remove(activity);
                this.activities.addLast(activity);
                return;
            }
            return;
        }
        this.activities.addLast(activity);
    }

    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        recordActivity(activity);
    }

    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        this.activities.remove(activity);
    }

    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
    }

    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        recordActivity(activity);
        if (this.isBackground) {
            this.isBackground = false;
            dispatchForeground(true);
        }

        Iterator<ForegroundListener> iterator = this.listeners.iterator();

        while (iterator.hasNext()) {
            ForegroundListener listener = iterator.next();
            // Listeners see every resume, after any foreground change has been sent.
            listener.onActivityResumed(activity);
        }

    }

    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(outState, StringDecoder.decode(""));
    }

    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        // While in the background, the later resume records the activity instead.
        if (!this.isBackground) {
            this.recordActivity(activity);
        }

        // A negative value counts starts still owed to a configuration change
        if (this.configChanges < 0) {
            ++this.configChanges;
        } else {
            ++this.startedCount;
        }

    }

    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        if (activity.isChangingConfigurations()) {
            // A stop for a configuration change is counted here instead of in startedCount, so no
            // false background event is sent.
            --this.configChanges;
        } else {
            --this.startedCount;
            if (this.startedCount <= 0) {
                this.isBackground = true;
                this.dispatchForeground(false);
            }
        }

    }
}
