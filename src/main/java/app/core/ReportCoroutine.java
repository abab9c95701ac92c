package app.core;

import app.track.TrackRegister;

import kotlin.Unit;
import decoder.StringDecoder;
import continuations.ContinuationRef;
import scheduling.TaskScope;
import functions.TwoArgFunction;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import runtime.ResultChecks;
import suspend.DebugInfo;
import suspend.SuspendBlock;

@DebugInfo(c = "", f = "TrackHelper.kt", l = 82, m = "invokeSuspend")
public final class ReportCoroutine extends SuspendBlock implements TwoArgFunction {
    public int label;

    public ReportCoroutine(ContinuationRef<? super ReportCoroutine> dVar) {
        super(2, (ContinuationRef) dVar);
    }

    @Override
    public final ContinuationRef<Unit> create(Object obj, ContinuationRef<?> dVar) {
        return (ContinuationRef<Unit>) (ContinuationRef) new ReportCoroutine((ContinuationRef) dVar);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        TaskScope scope = (TaskScope) obj;
        ContinuationRef dVar = (ContinuationRef) obj2;
        return new ReportCoroutine(dVar).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            ResultChecks.throwOnFailure(obj);
            TrackRegister trackRegister = TrackRegister.instance;
            String key = StringDecoder.decode("");
            this.label = 1;
            if (trackRegister.register(key, this) == suspended) {
                return suspended;
            }
        } else if (i != 1) {
            throw new IllegalStateException(StringDecoder.decode(""));
        } else {
            ResultChecks.throwOnFailure(obj);
        }
        return Unit.INSTANCE;
    }
}
