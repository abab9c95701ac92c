/*
 * Holds the tracking state shared with ForegroundObserver and starts tracking through initTrack.
 * lastPageShowTime throttles page-show events, appStartTime times foreground stretches, and scope
 * runs report coroutines on the IO dispatcher. initTrack is a suspend function written in
 * continuation-passing form. Its first pass sets the TrackRegister debug flag, launches the report
 * start job, and creates a ForegroundObserver that is told the current foreground state at once
 * and then added to the tracker's listeners. It then suspends on TrackRegister.register. After
 * register completes, whether immediately or on resume, a ping event is sent through reportEvent,
 * which hands events to TrackCollect.
 */
package app.core;

import android.app.Activity;

import app.clean.util.CleanUtils;
import app.track.TrackCollect;
import app.track.TrackRegister;
import app.track.TrackReport;
import app.track.TrackReportStartJob;

import cn.solroto.api.model.TrackEventParam;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import decoder.StringDecoder;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class TrackHelper {
    /**
     * Starts at 0, so the first matching resume always passes the 60000 ms throttle.
     */
    public static long lastPageShowTime;
    public static final TrackHelper instance = new TrackHelper();
    public static final CoroutineScope scope = CleanUtils.createScope(Dispatchers.getIO());
    /**
     * Set at class load, then reset by each switch to the foreground.
     */
    public static long appStartTime = System.currentTimeMillis();

    /**
     * Callers must invoke this from a coroutine or pass a continuation. The result is either the
     * suspension marker or Unit once the ping event has been recorded.
     */
    public final Object initTrack(Class<? extends Activity> activityClass, boolean debug, Continuation<? super Unit> completion) {
        @DebugMetadata(c = "cn.solroto.api.TrackHelper", f = "TrackHelper.kt", l = 92, m = "initTrack")
        final class InitTrackContinuation extends ContinuationImpl {
            public Object owner;
            /**
             * Holds the value the function is resumed with. label keeps the state-machine
             * position, with the sign bit marking a resumption.
             */
            public Object result;
            public int label;

            public InitTrackContinuation(Continuation continuation) {
                super(continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                // Setting the sign bit tells the re-entered initTrack to reuse this object instead
                // of wrapping it in a new one. The null and false arguments are unused on the
                // resumed path.
                label |= 0x80000000;
                return TrackHelper.this.initTrack(null, false, this);
            }
        }
        InitTrackContinuation state;
        resume: {
            if (completion instanceof InitTrackContinuation) {
                state = (InitTrackContinuation) completion;
                int pending = state.label;
                // On resume the sign bit is set, and subtracting Integer.MIN_VALUE clears it:
                // 0x80000001 becomes 1. A fresh call from any other caller gets a new state
                // wrapping its continuation.
                if ((pending & 0x80000000) != 0) {
                    state.label = pending - Integer.MIN_VALUE;
                    break resume;
                }
            }
            state = new InitTrackContinuation(completion);
        }
        Object result = state.result;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = state.label;
        TrackHelper trackHelper;
        if (label != 0) {
            if (label != 1) {
                // Only labels 0 and 1 exist, so any other value throws.
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            // The resumed path recovers the instance saved before suspending, because the
            // arguments passed on resume are placeholders.
            trackHelper = (TrackHelper) state.owner;
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            TrackRegister trackRegister = TrackRegister.instance;
            TrackRegister.debug = debug;
            BuildersKt.launch(TrackReport.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TrackReportStartJob(null));
            ForegroundObserver foregroundObserver = new ForegroundObserver(activityClass);
            StringDecoder.decode("");
            ForegroundTracker foregroundTracker = ActivityStack.tracker;
            // The observer hears the current state before it is registered, so an app already in
            // the foreground gets its start event immediately.
            foregroundObserver.onForegroundChanged(!foregroundTracker.isBackground);
            StringDecoder.decode("");
            foregroundTracker.listeners.add(foregroundObserver);
            String key = StringDecoder.decode("");
            // owner and label are stored before register is called, so a resume can continue after
            // the suspension point.
            state.owner = this;
            state.label = 1;
            if (trackRegister.register(key, state) == suspended) {
                return suspended;
            }
            trackHelper = this;
        }
        // Reached either right after register returns without suspending or after a resume, so the
        // ping is sent once per completed initTrack.
        trackHelper.reportEvent(TrackEventParam.Companion.ping());
        return Unit.INSTANCE;
    }

    public final void reportEvent(TrackEventParam trackEventParam) {
        Intrinsics.checkNotNullParameter(trackEventParam, StringDecoder.decode(""));
        TrackCollect.INSTANCE.collect(trackEventParam);
    }
}
