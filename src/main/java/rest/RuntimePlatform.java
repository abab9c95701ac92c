package rest;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Retrofit's platform on Android: callbacks on the main thread; Java 8 types from API 24. */
public final class RuntimePlatform {
    public static final RuntimePlatform instance = new RuntimePlatform();
    public final boolean supportsJava8 = Build.VERSION.SDK_INT >= 24;

    public Executor defaultCallbackExecutor() {
        return new Handler(Looper.getMainLooper())::post;
    }
}
