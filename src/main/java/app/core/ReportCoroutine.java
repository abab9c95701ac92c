package app.core;

import app.track.TrackRegister;

import kotlin.Unit;
import decoder.StringDecoder;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "", f = "TrackHelper.kt", l = 82, m = "invokeSuspend")
public final class ReportCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;

    public ReportCoroutine(Continuation<? super ReportCoroutine> dVar) {
        super(2, (Continuation) dVar);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> dVar) {
        return (Continuation<Unit>) (Continuation) new ReportCoroutine((Continuation) dVar);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation dVar = (Continuation) obj2;
        return new ReportCoroutine(dVar).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            TrackRegister trackRegister = TrackRegister.instance;
            String key = StringDecoder.decode("");
            this.label = 1;
            if (trackRegister.register(key, this) == suspended) {
                return suspended;
            }
        } else if (i != 1) {
            throw new IllegalStateException(StringDecoder.decode(""));
        } else {
            ResultKt.throwOnFailure(obj);
        }
        return Unit.INSTANCE;
    }
}
