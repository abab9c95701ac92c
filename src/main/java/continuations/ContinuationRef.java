package continuations;

import kotlin.coroutines.Continuation;

/** Kotlin's {@link Continuation} under the name the app's start and report coroutines take. */
public interface ContinuationRef<T> extends Continuation<T> {
}
