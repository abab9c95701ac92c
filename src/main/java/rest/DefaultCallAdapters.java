package rest;

import java.util.concurrent.Executor;

/** Retrofit's default call adapters ({@code Call}, callbacks on the executor). */
public final class DefaultCallAdapters extends CallAdapterBase.Factory {
    public final Executor callbackExecutor;

    public DefaultCallAdapters(Executor callbackExecutor) {
        this.callbackExecutor = callbackExecutor;
    }
}
