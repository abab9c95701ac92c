package rest;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * Retrofit's default call adapters ({@code Call}, callbacks on the executor). Retrofit's own get
 * the same executor through {@link RestClient}; Retrofit.Builder puts them after ApiFactory's list,
 * so each lookup is handed on to them.
 */
public final class DefaultCallAdapters extends CallAdapter.Factory {

    public DefaultCallAdapters(Executor callbackExecutor) {
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        return retrofit.nextCallAdapter(this, returnType, annotations);
    }
}
