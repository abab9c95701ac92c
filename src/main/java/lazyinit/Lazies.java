package lazyinit;

import kotlin.jvm.functions.Function0;
import lazy.LazyValue;
import lazy.SyncLazyValue;

/** Kotlin's {@code lazy { }}. */
public final class Lazies {

    public static <T> LazyValue<T> of(Function0<? extends T> initializer) {
        return new SyncLazyValue<>(initializer);
    }
}
