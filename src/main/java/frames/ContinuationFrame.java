package frames;

import coroutine.SuspendContinuation;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Kotlin's {@link ContinuationImpl}: the saved state of a suspending method, resumed by its callee. */
public abstract class ContinuationFrame extends ContinuationImpl implements SuspendContinuation<Object> {

    @SuppressWarnings("unchecked")
    public ContinuationFrame(Continuation<?> completion) {
        super((Continuation<Object>) completion);
    }
}
