package support;

import kotlinx.coroutines.sync.MutexKt;
import locking.SuspendMutex;
import locking.SuspendMutexImpl;

/** kotlinx's {@code Mutex(locked)} with its default-argument mask (bit 1: not locked). */
public final class MutexFactory {

    public static SuspendMutex createMutex(boolean locked, int mask) {
        return new SuspendMutexImpl(MutexKt.Mutex((mask & 1) == 0 && locked));
    }
}
