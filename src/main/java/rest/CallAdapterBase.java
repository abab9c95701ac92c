package rest;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/** Retrofit's call adapters under the app's name. */
public interface CallAdapterBase {

    /**
     * One of Retrofit's own call-adapter factories in ApiFactory's list. Retrofit.Builder puts its
     * own after the list, so each lookup is handed on to them.
     */
    abstract class Factory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            return retrofit.nextCallAdapter(this, returnType, annotations);
        }
    }
}
