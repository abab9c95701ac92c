package rest;

import java.util.concurrent.Executor;

/**
 * Retrofit's default call adapters ({@code Call}, callbacks on the executor). Retrofit's own get
 * the same executor through {@link RestClient}.
 */
public final class DefaultCallAdapters extends CallAdapterBase.Factory {

    public DefaultCallAdapters(Executor callbackExecutor) {
    }
}
