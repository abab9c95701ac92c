package lazy;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Kotlin's synchronized {@code lazy}: the value is made once, on the first read. */
public final class SyncLazyValue<T> implements LazyValue<T> {
    private final Lazy<T> lazy;

    public SyncLazyValue(Function0<? extends T> initializer) {
        lazy = LazyKt.lazy(initializer);
    }

    @Override
    public T getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
