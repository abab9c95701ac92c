package rest;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Executor;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/** Retrofit under the app's name: a {@link Retrofit} given ApiFactory's client, URL, factories and executor. */
public final class RestClient {
    public final Retrofit retrofit;
    public final boolean validateEagerly;

    public RestClient(OkHttpClient client, HttpUrl baseUrl, List<Converter.Factory> converterFactories,
            List<CallAdapter.Factory> callAdapterFactories, Executor callbackExecutor, boolean validateEagerly) {
        Retrofit.Builder builder = new Retrofit.Builder().client(client).baseUrl(baseUrl)
                .callbackExecutor(callbackExecutor).validateEagerly(validateEagerly);
        for (Converter.Factory factory : converterFactories) {
            builder.addConverterFactory(factory);
        }
        for (CallAdapter.Factory factory : callAdapterFactories) {
            builder.addCallAdapterFactory(factory);
        }
        this.retrofit = builder.build();
        this.validateEagerly = validateEagerly;
    }

    /** Reads the method's request annotations (Retrofit reads every method of a service it validates eagerly). */
    public void loadServiceMethod(Method method) {
        retrofit.newBuilder().validateEagerly(true).build().create(method.getDeclaringClass());
    }
}
