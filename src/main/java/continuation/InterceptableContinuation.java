package continuation;

import kotlin.coroutines.Continuation;

/** A continuation that can be wrapped by its context's dispatcher (Kotlin's {@code ContinuationImpl.intercepted}). */
public interface InterceptableContinuation {
    Continuation<Object> intercepted();
}
