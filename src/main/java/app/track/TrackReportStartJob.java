/*
 * Kotlin coroutine written out as a state machine. label records the step to resume at, and result
 * holds the value of the previous suspending call. Each database, network or delay call either
 * returns its value at once, and the loop moves on, or returns COROUTINE_SUSPENDED; the method
 * then returns, and it is called again with the value.
 */
package app.track;

import java.util.List;

import app.trackdb.TrackEventStub;
import app.trackdb.TrackEventStubDBHelper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.DelayKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * The report job: counts the stored events; when there are some, takes the oldest batch, sends it
 * and deletes it once the server took it; then waits {@link TrackReport#INTERVAL_MS} and starts over.
 */
public final class TrackReportStartJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The step to resume at: 0 counts the events, 1 has the count, 2 has the batch, 3 has the send
     * result, and 4 follows a delete.
     */
    private int label;
    /**
     * The batch is kept across the send's suspension so that step 3 deletes the same rows that
     * were sent.
     */
    private List<TrackEventStub> batch;

    public TrackReportStartJob(Continuation<?> completion) {
        // The arity 2 matches Function2.
        super(2, (Continuation) completion);
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new TrackReportStartJob(completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Each invoke starts a fresh job from step 0.
        return new TrackReportStartJob((Continuation<?>) completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invokeSuspend(Object result) {
        TrackEventStubDBHelper db = TrackEventStubDBHelper.INSTANCE;
        while (true) {
            // A failed resumption, such as a database call that threw, is rethrown here and ends
            // the loop.
            ResultKt.throwOnFailure(result);
            switch (label) {
                case 0:
                    label = 1;
                    result = db.count(this);
                    break;
                case 1:
                    if ((Integer) result > 0) {
                        label = 2;
                        // Takes up to BATCH_SIZE (50) rows, the lowest rowIds first.
                        result = db.take(TrackReport.BATCH_SIZE, this);
                    } else {
                        // With no events stored, the job waits INTERVAL_MS and counts again.
                        label = 0;
                        result = DelayKt.delay(TrackReport.INTERVAL_MS, this);
                    }
                    break;
                case 2:
                    batch = (List<TrackEventStub>) result;
                    label = 3;
                    result = TrackApiClient.INSTANCE.batchReport(TrackReport.toParams(batch), this);
                    break;
                case 3:
                    if ((Boolean) result) {
                        label = 4;
                        // Label 4 matches no case, so the round after the delete goes to the
                        // default branch and waits.
                        result = db.deleteList(batch, this);
                        break;
                    }
                    // not sent: the batch stays stored for the next round
                default:
                    // The batch reference is dropped so the sent rows are not kept during the
                    // wait.
                    batch = null;
                    label = 0;
                    result = DelayKt.delay(TrackReport.INTERVAL_MS, this);
                    break;
            }
            // The loop returns only here, so the job keeps running until it is cancelled or a call
            // fails.
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        }
    }
}
