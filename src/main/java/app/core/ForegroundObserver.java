/*
 * Turns foreground changes and activity resumes into tracking events sent through TrackCollect. On
 * a foreground switch it takes the last activity in ActivityStack.tracker as the page name and
 * records a start or a stop event, timing the stop against TrackHelper.appStartTime. Each resume
 * launches a ReportCoroutine on TrackHelper.scope and may record a page-show event, throttled by
 * TrackHelper.lastPageShowTime.
 */
package app.core;

import android.app.Activity;

import app.track.TrackCollect;

import cn.solroto.api.model.TrackEventParam;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import decoder.StringDecoder;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ForegroundObserver implements ForegroundListener {
    /**
     * Only resumes whose class equals this one exactly, not a subclass, can produce a page-show
     * event.
     */
    public final Class<? extends Activity> activityClass;

    public ForegroundObserver(Class<? extends Activity> activityClass) {
        this.activityClass = activityClass;
    }

    @Override
    public void onForegroundChanged(boolean isForeground) {
        TextUtilsKt.requireMessage(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), isForeground));
        List<Activity> list = ActivityStack.tracker.activities;
        Intrinsics.checkNotNullParameter(list, "<this>");
        String pageName = null;
        // An empty list leaves pageName null, and the null name is still passed to the start or
        // stop event.
        Activity activity = list.isEmpty() ? null : list.get(list.size() - 1);
        if (activity != null) {
            pageName = activity.getClass().getSimpleName();
        }
        if (isForeground) {
            // Resets the shared start time so the next background switch measures only this
            // foreground stretch.
            TrackHelper.appStartTime = System.currentTimeMillis();
            TrackCollect trackCollect = TrackCollect.INSTANCE;
            trackCollect.collect(TrackEventParam.Companion.appStart(pageName));
            trackCollect.collect(new TrackEventParam(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), null,
                    new TrackEventParam.OptExtra(System.currentTimeMillis(), null, null, null)));
            return;
        }
        long duration = 0;
        // While appStartTime is 0, the stop event carries a duration of 0.
        if (TrackHelper.appStartTime != 0) {
            duration = System.currentTimeMillis() - TrackHelper.appStartTime;
        }
        TrackCollect trackCollect = TrackCollect.INSTANCE;
        trackCollect.collect(TrackEventParam.Companion.appStop(pageName, duration));
        trackCollect.collect(new TrackEventParam(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), Long.valueOf(duration),
                new TrackEventParam.OptExtra(System.currentTimeMillis(), null, null, null)));
    }

    @Override
    public void onActivityResumed(Activity activity) {
        StringDecoder.decode("");
        BuildersKt.launch(TrackHelper.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReportCoroutine(null));
        long now;
        boolean showPage;
        // The time is read only when the class matches, and page shows are limited to one per
        // 60000 ms: last show 1,000,000 and resume 1,050,000 gives 50,000, so no event; resume
        // 1,061,000 records one and becomes the new mark.
        if (Intrinsics.areEqual(activity.getClass(), this.activityClass) && (now = System.currentTimeMillis()) - TrackHelper.lastPageShowTime > 60000L) {
            TrackHelper.lastPageShowTime = now;
            showPage = true;
        } else {
            showPage = false;
        }
        if (showPage) {
            TrackCollect.INSTANCE.collect(TrackEventParam.Companion.pageShow());
        }
    }
}
