package rest;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * Retrofit's {@code CompletableFuture} call adapters. Retrofit.Builder puts its own after
 * ApiFactory's list, so each lookup is handed on to them.
 */
public final class FutureCallAdapters extends CallAdapter.Factory {
    public static final FutureCallAdapters INSTANCE = new FutureCallAdapters();

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        return retrofit.nextCallAdapter(this, returnType, annotations);
    }
}
