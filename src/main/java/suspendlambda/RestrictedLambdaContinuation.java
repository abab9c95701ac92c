/*
 * Fixes EmptyCoroutineContext as the context reported, so a caller passes only the completion, the
 * block and its receiver.
 */
package suspendlambda;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

/** The same for a completion with the empty context. */
public final class RestrictedLambdaContinuation extends LambdaContinuation {

    @SuppressWarnings("rawtypes")
    public RestrictedLambdaContinuation(Continuation<Object> completion, Function2 block, Object receiver) {
        super(completion, EmptyCoroutineContext.INSTANCE, block, receiver);
    }
}
