package rxadapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import io.reactivex.Scheduler;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Retrofit's RxJava 2 call adapter under the app's name: a service method returning an Rx type runs
 * its call on the scheduler (or asynchronously when {@code isAsync}).
 */
public final class RxCallAdapterFactory extends CallAdapter.Factory {
    private final CallAdapter.Factory factory;

    public RxCallAdapterFactory(Scheduler scheduler, boolean isAsync) {
        factory = isAsync ? RxJava2CallAdapterFactory.createAsync() : RxJava2CallAdapterFactory.createWithScheduler(scheduler);
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        return factory.get(returnType, annotations, retrofit);
    }
}
