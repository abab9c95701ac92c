package continuation

import kotlin.coroutines.Continuation

/**
 * A suspending block that makes its own continuation (Kotlin's `BaseContinuationImpl.create`).
 * Written in Kotlin: Kotlin reads a Java method ending in a Continuation as a suspend function.
 */
interface BaseContinuation {
    fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?>
}
