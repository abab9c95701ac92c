package locking;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.sync.Mutex;

/** A {@link SuspendMutex} that hands each call on to a kotlinx {@link Mutex}. */
public final class SuspendMutexImpl implements SuspendMutex {
    private final Mutex mutex;

    public SuspendMutexImpl(Mutex mutex) {
        this.mutex = mutex;
    }

    @Override
    public Object lock(Object owner, Continuation<? super kotlin.Unit> continuation) {
        return mutex.lock(owner, continuation);
    }

    @Override
    public void unlock(Object owner) {
        mutex.unlock(owner);
    }
}
