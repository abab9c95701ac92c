package decoder;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * The app's decoder of hidden strings. It passes its argument through: the hidden values stay
 * hidden. Also kotlinx's {@code launch} as the decompiled code calls it.
 */
public final class StringDecoder {

    /** Returns the given text as it is. */
    public static String decode(String text) {
        return text;
    }

    /**
     * kotlinx's {@code launch} with its default-argument mask: bit 1 leaves the context empty,
     * bit 2 starts the block at once ({@code CoroutineStart.DEFAULT}).
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, int start,
            Function2<? super CoroutineScope, ? super kotlin.coroutines.Continuation<? super kotlin.Unit>, ?> block,
            int mask, Object marker) {
        return BuildersKt.launch(scope, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
                (mask & 2) != 0 ? CoroutineStart.DEFAULT : CoroutineStart.values()[start], block);
    }
}
