package suspension;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Kotlin's marker returned by a suspending call that suspended. */
public final class SuspendState {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
