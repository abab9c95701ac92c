package suspend;

import continuations.ContinuationRef;
import coroutine.SuspendContinuation;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/** Kotlin's {@link SuspendLambda}: a suspending block that kotlinx starts through {@link #create}. */
public abstract class SuspendBlock extends SuspendLambda implements ContinuationRef<Object> {

    @SuppressWarnings("unchecked")
    public SuspendBlock(int arity, ContinuationRef<?> completion) {
        super(arity, (Continuation<Object>) completion);
    }

    /** A fresh copy of the block that resumes {@code completion} when done. */
    public abstract ContinuationRef<?> create(Object value, ContinuationRef<?> completion);

    @Override
    @SuppressWarnings("unchecked")
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) create(value, (ContinuationRef<?>) SuspendContinuation.of(completion));
    }
}
