package tc;

/**
 * A flow that runs through a channel: its coroutine context, channel capacity and what happens when
 * the channel is full.
 */
public abstract class c_2<T> {
    public final zb.f context;
    public final int capacity;
    public final rc.d onBufferOverflow;

    public c_2(zb.f context, int capacity, rc.d onBufferOverflow) {
        this.context = context;
        this.capacity = capacity;
        this.onBufferOverflow = onBufferOverflow;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[context=" + context + ", capacity=" + capacity
                + ", onBufferOverflow=" + onBufferOverflow + ']';
    }
}
