package dispatch;

import coroutine.CancellableImpl;
import kotlin.coroutines.Continuation;

/** A dispatched continuation that may hold a reusable cancellable one. */
public interface InterceptedContinuation<T> extends Continuation<T> {
    CancellableImpl<?> claimReusable();
}
