/*
 * Builds a coroutine from a suspending block, its receiver and a completion. It keeps that
 * coroutine unstarted until the first resumeWith, and reports the context it is given as its own.
 */
package suspendlambda;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/** A suspending block with its receiver, made into a coroutine that resumes the completion. */
public class LambdaContinuation implements Continuation<Object> {
    private final CoroutineContext context;
    private final Continuation<kotlin.Unit> coroutine;

    @SuppressWarnings({"rawtypes", "unchecked"})
    public LambdaContinuation(Continuation<Object> completion, CoroutineContext context, Function2 block, Object receiver) {
        this.context = context;
        // createCoroutineUnintercepted does not run the block and applies no dispatcher, so the
        // first resumeWith below starts it on the calling thread.
        this.coroutine = IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion);
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    @Override
    public void resumeWith(Object result) {
        // Each result goes straight to the wrapped coroutine.
        coroutine.resumeWith(result);
    }
}
