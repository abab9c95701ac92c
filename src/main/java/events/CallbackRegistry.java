package events;

import channel.BridgeCall;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The named-call bridge: handlers registered at start (the startup provider adds
 * {@code CleanActionBridge}) each get every call sent through {@link #dispatch}.
 */
public final class CallbackRegistry {
    public static final ArrayList<Function2<Object, Object, Object>> callbacks = new ArrayList<>();

    /** Result callback used when the caller gives none: drops the result. */
    private static final Function1<Object, Unit> NO_RESULT = result -> Unit.INSTANCE;

    /**
     * Sends {@code method} with {@code args} to every registered handler. Bits of
     * {@code defaultsMask} take the default for a parameter instead of the given value: 2 no
     * arguments, 4 no result callback.
     */
    public static void dispatch(String method, Object args, Object resultCallback, int defaultsMask) {
        if ((defaultsMask & 2) != 0) {
            args = null;
        }
        if ((defaultsMask & 4) != 0) {
            resultCallback = NO_RESULT;
        }
        BridgeCall call = new BridgeCall(method, args);
        for (Function2<Object, Object, Object> handler : callbacks) {
            handler.invoke(call, resultCallback);
        }
    }
}
