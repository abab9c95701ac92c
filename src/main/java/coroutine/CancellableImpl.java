package coroutine;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;

/** kotlinx's cancellable continuation in the given resume mode. */
public final class CancellableImpl<T> {
    public final CancellableContinuationImpl<T> continuation;

    public CancellableImpl(Continuation<T> delegate, int resumeMode) {
        continuation = new CancellableContinuationImpl<>(delegate, resumeMode);
    }

    /** Makes a reused continuation fresh again; false when it cannot be reused. */
    public boolean resetStateReusable() {
        return continuation.resetStateReusable();
    }
}
