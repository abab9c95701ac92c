/*
 * Wraps one TrackEventParam as the two-argument suspend block that TrackCollect.collect launches.
 * Running it calls TrackCollect.checkCollect once and then completes with Unit. State 0 makes that
 * call and moves to state 1. If checkCollect suspends, resuming in state 1 only rethrows a failed
 * result, so the block finishes when checkCollect does.
 */
package app.track;

import cn.solroto.api.model.TrackEventParam;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import decoder.StringDecoder;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

@DebugMetadata(c = "cn.solroto.api.track.TrackCollect$collect$1", f = "TrackCollect.kt", l = {44}, m = "invokeSuspend")
public final class CollectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        public int label;
        public final TrackEventParam param;

        public CollectCoroutine(TrackEventParam param, Continuation<? super CollectCoroutine> continuation) {
                super(2, (Continuation) continuation);
                this.param = param;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                // create and invoke each build a new instance bound to the same param, so every
                // launch starts its own label at 0.
                return (Continuation) new CollectCoroutine(this.param, (Continuation) continuation);
        }

        @Override
        public Object invoke(Object scope, Object continuation) {
                return new CollectCoroutine(this.param, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
                Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                int label = this.label;
                if (label != 0) {
                        if (label != 1) {
                                // A label other than 0 or 1 means the block was resumed in a state
                                // it never sets.
                                throw new IllegalStateException(StringDecoder.decode(""));
                        }
                        ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    // The label is set before the call so that a resumption after suspension takes
                    // the state-1 branch instead of calling checkCollect a second time.
                    this.label = 1;
                    if (TrackCollect.checkCollect(TrackCollect.INSTANCE, this.param, this) == suspended) {
                            return suspended;
                    }
                }
                return Unit.INSTANCE;
        }
}
