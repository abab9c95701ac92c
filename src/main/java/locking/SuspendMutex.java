package locking;

import kotlin.coroutines.Continuation;

/** kotlinx's {@code Mutex}: {@code lock} suspends until the lock is free. */
public interface SuspendMutex {
    Object lock(Object owner, Continuation<? super kotlin.Unit> continuation);

    void unlock(Object owner);
}
