package sdk;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.internal.DispatchedContinuationKt;

/** The OpenID SDK's start flag, and kotlinx's cancellable resume. */
public final class SdkHelper {
    /** Set once the OpenID SDK is started; {@code CleanUtils.getOuid} needs it. */
    public static boolean initialized;

    /** Resumes through the continuation's dispatcher; {@code onCancellation} is not used. */
    public static void resumeCancellableWith(Continuation<Object> continuation, Object result,
            Function1<? super Throwable, Unit> onCancellation) {
        DispatchedContinuationKt.resumeCancellableWith(continuation, result);
    }
}
