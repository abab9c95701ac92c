package rest;

/** Retrofit's {@code CompletableFuture} call adapters. */
public final class FutureCallAdapters extends CallAdapterBase.Factory {
    public static final FutureCallAdapters INSTANCE = new FutureCallAdapters();
}
