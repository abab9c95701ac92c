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
    public final Class<? extends Activity> activityClass;

    public ForegroundObserver(Class<? extends Activity> cls) {
        this.activityClass = cls;
    }

    @Override
    public void onForegroundChanged(boolean z) {
        TextUtilsKt.requireMessage(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), z));
        List<Activity> list = ActivityStack.tracker.activities;
        Intrinsics.checkNotNullParameter(list, "<this>");
        boolean empty = list.isEmpty();
        String str = null;
        Activity activity = (Activity) (empty ? null : list.get(list.size() - 1));
        if (activity != null) {
            str = activity.getClass().getSimpleName();
        }
        if (z) {
            TrackHelper trackHelper = TrackHelper.instance;
            TrackHelper.appStartTime = System.currentTimeMillis();
            TrackCollect trackCollect = TrackCollect.INSTANCE;
            trackCollect.collect(TrackEventParam.Companion.appStart(str));
            trackCollect.collect(new TrackEventParam(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), null,
                    new TrackEventParam.OptExtra(System.currentTimeMillis(), null, null, null)));
            return;
        }
        long j = 0;
        if (TrackHelper.appStartTime != 0) {
            j = System.currentTimeMillis() - TrackHelper.appStartTime;
        }
        TrackCollect trackCollect2 = TrackCollect.INSTANCE;
        trackCollect2.collect(TrackEventParam.Companion.appStop(str, j));
        trackCollect2.collect(new TrackEventParam(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), Long.valueOf(j),
                new TrackEventParam.OptExtra(System.currentTimeMillis(), null, null, null)));
    }

    @Override
    public void onActivityResumed(Activity activity) {
        StringDecoder.decode("");
        BuildersKt.launch(TrackHelper.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReportCoroutine(null));
        TrackHelper trackHelper = TrackHelper.instance;
        Class<? extends Activity> cls = this.activityClass;
        long now;
        boolean z;
        if (Intrinsics.areEqual(activity.getClass(), cls) && (now = System.currentTimeMillis()) - TrackHelper.lastPageShowTime > 60000L) {
            TrackHelper.lastPageShowTime = now;
            z = true;
        } else {
            z = false;
        }
        if (z) {
            TrackCollect.INSTANCE.collect(TrackEventParam.Companion.pageShow());
        }
    }
}
