package dispatch;

import kotlin.coroutines.CoroutineContext;
import scheduling.TaskScope;

/** A coroutine scope over the given context. */
public final class ContextScopeImpl implements TaskScope {
    private final CoroutineContext context;

    public ContextScopeImpl(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }

    @Override
    public String toString() {
        return "CoroutineScope(coroutineContext=" + context + ')';
    }
}
