/*
 * Holds process-wide networking and storage state: one OkHttp client built in the static
 * initializer, a lazily opened MMKV store, and mutable static settings such as the application
 * context. createService builds a RestClient over that client, with RxJava2 call adapters on the
 * io scheduler and Gson conversion. It rejects generic service interfaces, then returns a dynamic
 * proxy that routes calls to ServiceInvocationHandler. isRegistered and getInstallTime read values
 * from the MMKV store. versionKey needs appContext set first, because getContext throws when it is
 * null.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import decoder.StringDecoder;
import kotlin.Lazy;
import kotlin.LazyKt;
import rest.DefaultCallAdapters;
import rest.FutureCallAdapters;
import rest.OptionalConverters;
import rest.RestClient;
import rest.RuntimePlatform;
import rest.ServiceInvocationHandler;
import rest.StandardConverters;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.CallAdapter;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

@SuppressLint({"StaticFieldLeak"})
public final class ApiFactory {
    // Shared instance used as the receiver for the instance methods, which read only static state.
    public static final ApiFactory INSTANCE = new ApiFactory();
    // Filled on the first getValue by KvStoreProvider, which opens a multi-process MMKV instance;
    // getKv goes through it.
    public static final Lazy kvStore = LazyKt.lazy(KvStoreProvider.INSTANCE);
    // Assigned once in the static block, so every service from createService shares its timeouts
    // and interceptors.
    public static final OkHttpClient httpClient;
    public static String appId;
    // Must be set before versionKey runs, since getContext throws while it is null.
    public static Context appContext;
    public static String riskCode = "";
    public static String baseUrl;
    public static int mediationType = 1;
    // Read only inside the static initializer, so it adds the logging interceptor only if it is
    // already true when the class initializes.
    public static boolean logEnabled;
    public static String channel;

    // Builds the REST client and validates the service interface before creating its proxy
    public static final <T> T createService(String baseUrl, Class<T> serviceInterface) {
        StringDecoder.decode("");
        StringDecoder.decode("");
        RuntimePlatform platform = RuntimePlatform.instance;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        // Calls adapted by this factory subscribe on the RxJava io scheduler, so callers need not
        // choose a thread for the request.
        Scheduler scheduler = Schedulers.io();
        Objects.requireNonNull(scheduler, "scheduler == null");
        callAdapterFactories.add(RxJava2CallAdapterFactory.createWithScheduler(scheduler));
        Gson gson = new Gson();
        StringDecoder.decode("");
        converterFactories.add(GsonConverterFactory.create(gson));
        OkHttpClient client = httpClient;
        Objects.requireNonNull(client, "client == null");
        HttpUrl url = HttpUrl.get(baseUrl);
        Objects.requireNonNull(url, "baseUrl == null");
        List<String> pathSegments = url.pathSegments();
        // An empty last path segment means a trailing slash: a base path of /api/ gives segments
        // [api, ""] and passes, while /api gives [api] and throws.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + url);
        }
        Executor executor = platform.defaultCallbackExecutor();
        ArrayList allCallAdapters = new ArrayList<>(callAdapterFactories);
        DefaultCallAdapters defaultCallAdapters = new DefaultCallAdapters(executor);
        // Adapters keep list order: the RxJava factory first, then the future adapter when
        // supportsJava8 is set, then the executor-backed default adapter last.
        allCallAdapters.addAll(platform.supportsJava8
                ? Arrays.asList(new CallAdapter.Factory[]{FutureCallAdapters.INSTANCE, defaultCallAdapters})
                : Collections.singletonList(defaultCallAdapters));
        // Capacity counts the Gson factory, the standard converters and the optional one: 1 + 1 +
        // 1 = 3 on Java 8, otherwise 2.
        ArrayList allConverters = new ArrayList<>(converterFactories.size() + 1 + (platform.supportsJava8 ? 1 : 0));
        // Standard converters go ahead of Gson, and the optional converters go after it.
        allConverters.add(new StandardConverters());
        allConverters.addAll(converterFactories);
        allConverters.addAll(platform.supportsJava8 ? Collections.singletonList(OptionalConverters.INSTANCE) : Collections.emptyList());
        RestClient restClient = new RestClient(client, url, Collections.unmodifiableList(allConverters),
                Collections.unmodifiableList(allCallAdapters), executor, false);
        if (!serviceInterface.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // Breadth-first walk over the interface and every super-interface, so a generic parent
        // anywhere in the hierarchy is rejected as well.
        ArrayDeque<Class<?>> deque = new ArrayDeque<>(1);
        deque.add(serviceInterface);
        while (!deque.isEmpty()) {
            Class<?> type = deque.removeFirst();
            if (type.getTypeParameters().length != 0) {
                StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
                builder.append(type.getName());
                // When the generic type is an ancestor, the message also names the root interface.
                if (type != serviceInterface) {
                    builder.append(" which is an interface of ");
                    builder.append(serviceInterface.getName());
                }
                throw new IllegalArgumentException(builder.toString());
            }
            Collections.addAll(deque, type.getInterfaces());
        }
        // Eager validation loads each declared method up front; default methods on Java 8 and
        // static methods are skipped, as they are not request declarations.
        if (restClient.validateEagerly) {
            RuntimePlatform currentPlatform = RuntimePlatform.instance;
            for (Method method : serviceInterface.getDeclaredMethods()) {
                if (!(currentPlatform.supportsJava8 && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                    restClient.loadServiceMethod(method);
                }
            }
        }
        // Each call on the returned proxy goes to ServiceInvocationHandler with this RestClient.
        return (T) Proxy.newProxyInstance(serviceInterface.getClassLoader(), new Class[]{serviceInterface},
                new ServiceInvocationHandler(restClient, serviceInterface));
    }

    public final MMKV getKv() {
        // The first call creates the store through the lazy provider; later calls reuse it.
        return (MMKV) kvStore.getValue();
    }

    // Bit 0 of mask replaces the given flag with false
    public static boolean isRegistered(ApiFactory instance, boolean debug, int mask) {
        // With mask 1, isRegistered(INSTANCE, true, 1) reads the key built for false; with mask 0
        // the flag is used as given.
        if ((mask & 1) != 0) {
            debug = false;
        }

        // A key that has never been written reads as false.
        return instance.getKv().decodeBool(instance.versionKey(debug), false);
    }

    // The key joins a decoded prefix, the installed versionName, an underscore and the flag, so
    // version 2.1 with true ends in 2.1_true and each version and flag pair gets its own entry; a
    // null versionName becomes the text null.
    public final String versionKey(boolean debug) {
        try {
            PackageManager pm = getContext().getPackageManager();
            String packageName = getContext().getPackageName();
            PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
            String versionName = packageInfo.versionName;
            return StringDecoder.decode("") + versionName + "_" + debug;
        } catch (PackageManager.NameNotFoundException e) {
            // The checked NameNotFoundException is rethrown unchanged without wrapping, so
            // versionKey declares no checked exception.
            throw sneakyThrow(e);
        }
    }

    public final String getInstallTime() {
        String value = this.getKv().decodeString(StringDecoder.decode(""), "");
        // Yields an empty string when the key is absent.
        return value != null ? value : "";
    }

    public final Context getContext() {
        Context context = appContext;
        if (context == null) {
            // The helper always throws; the throw null after it only satisfies Java's flow rules.
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            throw null;
        } else {
            return context;
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original exception is thrown as is; the return type
        // lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }

    static {
        MediaType.get(StringDecoder.decode(""));
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Connect, read and write each time out after 10 seconds.
        long timeout = 10L;
        TimeUnit unit = TimeUnit.SECONDS;
        builder.connectTimeout(timeout, unit);
        builder.readTimeout(timeout, unit);
        builder.writeTimeout(timeout, unit);
        builder.retryOnConnectionFailure(true);
        builder.followRedirects(true);
        // Application interceptors run in the order added: header first, then error, then logging
        // when enabled.
        builder.addInterceptor(HeaderInterceptor.instance);
        builder.addInterceptor(ErrorInterceptor.instance);
        if (logEnabled) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(message -> Log.d("OkHttp", message));
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(loggingInterceptor);
        }

        httpClient = builder.build();
    }
}
