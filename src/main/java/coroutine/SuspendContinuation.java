package coroutine;

import continuations.ContinuationRef;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** Kotlin's {@link Continuation} under the name the collect and API coroutines take. */
public interface SuspendContinuation<T> extends ContinuationRef<T> {

    /** The given continuation under this name: itself, or one that hands each call on to it. */
    @SuppressWarnings("unchecked")
    static <T> SuspendContinuation<T> of(Continuation<?> continuation) {
        if (continuation instanceof SuspendContinuation) {
            return (SuspendContinuation<T>) continuation;
        }
        Continuation<Object> target = (Continuation<Object>) continuation;
        return new SuspendContinuation<T>() {
            @Override
            public CoroutineContext getContext() {
                return target.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                target.resumeWith(result);
            }
        };
    }
}
