/*
 * Runs a one-shot TrackRegister.register call as a Kotlin suspend lambda written in
 * continuation-passing form. On the first run, label is 0: it records label 1 and calls register
 * with itself as the continuation, returning the suspension marker if register suspends. When
 * resumed with label 1, it only rethrows a failed result before completing with Unit.
 * ForegroundObserver launches one of these on every activity resume.
 */
package app.core;

import app.track.TrackRegister;

import kotlin.Unit;
import decoder.StringDecoder;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "", f = "TrackHelper.kt", l = 82, m = "invokeSuspend")
public final class ReportCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * State-machine position: 0 before the register call and 1 after it; no other value is valid.
     */
    public int label;

    public ReportCoroutine(Continuation<? super ReportCoroutine> completion) {
        super(2, (Continuation) completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new ReportCoroutine((Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Each invocation builds a fresh instance, so concurrent launches never share a label.
        return new ReportCoroutine((Continuation) completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        if (label == 0) {
            ResultKt.throwOnFailure(result);
            TrackRegister trackRegister = TrackRegister.instance;
            String key = StringDecoder.decode("");
            // The label is set before the call, so a later resume enters the completion branch
            // instead of registering again.
            this.label = 1;
            if (trackRegister.register(key, this) == suspended) {
                return suspended;
            }
        } else if (label != 1) {
            throw new IllegalStateException(StringDecoder.decode(""));
        } else {
            // When resumed, a failure from register surfaces here as an exception; otherwise the
            // lambda completes with Unit.
            ResultKt.throwOnFailure(result);
        }
        return Unit.INSTANCE;
    }
}
