package app.track;

import cn.solroto.api.model.TrackEventParam;

import kotlin.Unit;
import coroutine.SuspendContinuation;
import frames.FrameMetadata;
import frames.SuspendBlock;
import functions.TwoArgFunction;
import runtime.ResultChecks;
import scheduling.TaskScope;
import decoder.StringDecoder;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

@FrameMetadata(c = "cn.solroto.api.track.TrackCollect$collect$1", f = "TrackCollect.kt", l = {44}, m = "invokeSuspend")
public final class CollectCoroutine extends SuspendBlock implements TwoArgFunction {
        public int label;
        public final TrackEventParam param;

        public CollectCoroutine(TrackEventParam param, SuspendContinuation<? super CollectCoroutine> continuation) {
                super(2, (SuspendContinuation) continuation);
                this.param = param;
        }

        @Override
        public final SuspendContinuation<Unit> create(Object value, SuspendContinuation<?> continuation) {
                CollectCoroutine collectCoroutine = new CollectCoroutine(this.param, (SuspendContinuation) continuation);
                return (SuspendContinuation<Unit>) (SuspendContinuation) collectCoroutine;
        }

        @Override
        public Object invoke(Object scope, Object continuation) {
                TaskScope taskScope = (TaskScope) scope;
                SuspendContinuation completion = (SuspendContinuation) continuation;
                return new CollectCoroutine(this.param, completion).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
                Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                int label = this.label;
                if (label != 0) {
                        if (label != 1) {
                                throw new IllegalStateException(StringDecoder.decode(""));
                        }
                        ResultChecks.throwOnFailure(result);
                } else {
                    ResultChecks.throwOnFailure(result);
                    TrackCollect trackCollect = TrackCollect.INSTANCE;
                    TrackEventParam eventParam = this.param;
                    this.label = 1;
                    if (TrackCollect.checkCollect(trackCollect, eventParam, this) == suspended) {
                            return suspended;
                    }
                }
                return Unit.INSTANCE;
        }
}
