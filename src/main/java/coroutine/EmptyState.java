package coroutine;

/** A job's state with nothing attached yet: active or new. */
public final class EmptyState {
    public final boolean isActive;

    public EmptyState(boolean isActive) {
        this.isActive = isActive;
    }
}
