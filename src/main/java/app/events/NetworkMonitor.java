/*
 * Keeps one shared network-state hub that finds subscriber methods by reflection and calls them
 * when connectivity changes. Registering an object records each of its one-argument NetworkState
 * methods that carry @Subscribe, together with their state filters. Both the NetworkCallback and
 * the broadcast receiver read the current state and pass it to dispatchState. dispatchState
 * debounces on the main-thread handler and posts a kind-0 SwitchRunnable, which invokes the
 * matching subscribers and updates the cached state.
 */
package app.events;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.internal.Intrinsics;
import monitor.Subscribe;
import netstate.NetworkState;
import netutil.NetworkUtils;
import subscription.Subscriber;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 网络监听类，用于监听和通知订阅者当前的联网状态。
 * 该类支持注解方式注册方法，自动识别带有 @Subscribe 注解且参数类型为 NetworkState 的方法。
 * 还可以监听网络变化并通过回调通知订阅者，支持延迟分发防抖。
 */
public final class NetworkMonitor {

    // 应用的 Application 实例
    public Application application;
    // 当前网络状态的缓存
    public NetworkState networkState;
    // 延迟分发事件的毫秒数
    public long delayMillis = 1500;
    // 运行中的网络状态分发任务（用于取消防抖重复任务）
    public Runnable pendingRunnable;
    // 保存所有订阅者及其对应的方法（通过反射解析）
    public HashMap<Object, ArrayList<Subscriber>> subscribers = new HashMap<>();
    // 主线程 Handler，用于延迟任务调度
    public final Handler handler = new Handler(Looper.getMainLooper());

    // 广播接收器，监听系统网络变化广播
    public ConnectivityReceiver receiver = new ConnectivityReceiver();

    /**
     * 使用 NetworkCallback 监听网络变化并分发网络状态
     */
    public final class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {
        @Override
        public void onAvailable(Network network) {
            Intrinsics.checkNotNullParameter(network, "network");
            super.onAvailable(network);
            // 获取网络状态并判断是否变化
            Application app = NetworkMonitor.this.application;
            // Reads the state afresh from the application context instead of from the network
            // argument. When application is null, the utility receives a null context.
            NetworkState state = NetworkUtils.getNetworkState(app == null ? null : app.getApplicationContext());
                NetworkMonitor.dispatchState(NetworkMonitor.this, state);
        }

        @Override
        public void onLost(Network network) {
            Intrinsics.checkNotNullParameter(network, "network");
            super.onLost(network);
                NetworkMonitor.dispatchState(NetworkMonitor.this, NetworkState.NONE);
        }
    }

    // 网络回调实例，用于监听可用/断开网络
    public NetworkChangeCallback networkCallback = new NetworkChangeCallback();


    public final class ConnectivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent == null ? null : intent.getAction();

            // The hash comparison is only a quick pre-check, since distinct strings can share a
            // hash. The equals test below decides whether the action really is the connectivity
            // change.
            if (action != null && action.hashCode() == -1172645946) {
                if (action.equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                    // 广播方式通知网络状态变化
                     NetworkMonitor.dispatchState(NetworkMonitor.this, NetworkUtils.getNetworkState(application != null ? application.getApplicationContext() : null));
                }
            }
        }
    }

    /**
     * 单例实例
     */
    public static volatile NetworkMonitor instance = null;

    // 通过 companion 提供外部访问单例的方式
    public final static Companion Companion = new Companion(null);

    public final static class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Double-checked locking: the volatile read skips the lock once the instance exists. The
         * second read inside the lock stops two threads that both saw null from creating two
         * monitors.
         */
        public final NetworkMonitor getInstance() {
            NetworkMonitor monitor = NetworkMonitor.instance;
            if (monitor == null) {
                synchronized (this) {
                    monitor = NetworkMonitor.instance;
                    if (monitor == null) {
                        monitor = new NetworkMonitor(null);
                        NetworkMonitor.instance = monitor;
                    }
                }
            }
            return monitor;
        }
    }

    /**
     * 分发网络状态
     */
    public static final void dispatchState(NetworkMonitor monitor, NetworkState networkState) {
        // Debounce: any still-pending dispatch is cancelled before a new one is considered.
        // Example: with state A cached, a call with B posts a run after 1500 ms. A call with A
        // within that time cancels it and posts nothing, since A equals the cache, so subscribers
        // see no change.
        Runnable pendingRunnable = monitor.pendingRunnable;
        if (pendingRunnable != null) {
            monitor.handler.removeCallbacks(pendingRunnable);
        }
        // States are compared by identity. Only a state that differs from the cached one schedules
        // delivery, and the cache itself is updated later, by the runnable.
        if (monitor.networkState != networkState) {
            monitor.pendingRunnable = new SwitchRunnable(monitor, networkState, 0);
            monitor.handler.postDelayed(monitor.pendingRunnable, monitor.delayMillis);
        }
    }

    /**
     * 对传入的对象进行注册和解析，
     * 使用反射机制遍历目标类型的所有方法
     * @param instance 需要被订阅的对象
     */
    public final void register(Object instance) {
        ArrayList<Subscriber> list = new ArrayList<>();

        // getDeclaredMethods lists only the methods declared on the object's own class, so
        // @Subscribe methods inherited from a superclass are not found.
        Method[] declaredMethods = instance.getClass().getDeclaredMethods();
        Intrinsics.checkNotNullExpressionValue(declaredMethods, "declaredMethods");
        int methodCount = declaredMethods.length;
        int methodIndex = 0;
        while (methodIndex < methodCount) {
            Method method = declaredMethods[methodIndex];
            methodIndex++;
            Class<?>[] parameterTypes = method.getParameterTypes();
            // Parameter types are compared by class name, so a method qualifies only if it takes
            // exactly one parameter whose type has NetworkState's name.
            if (1 == parameterTypes.length && Intrinsics.areEqual(parameterTypes[0].getName(), NetworkState.class.getName())) {
                Annotation[] annotations = method.getAnnotations();
                Intrinsics.checkNotNullExpressionValue(annotations, "method.annotations");
                int annotationCount = annotations.length;
                int annotationIndex = 0;
                while (annotationIndex < annotationCount) {
                    Annotation annotation = annotations[annotationIndex];
                    annotationIndex++;
                    Intrinsics.checkNotNullParameter(annotation, "<this>");
                    Class<? extends Annotation> annotationType = annotation.annotationType();
                    Intrinsics.checkNotNullExpressionValue(annotationType, "this as java.lang.annota…otation).annotationType()");
                    // Annotation types are compared as Kotlin classes. A method is added at most
                    // once, since a non-repeatable annotation can appear only once on it.
                    if (Intrinsics.areEqual(JvmClassMappingKt.getKotlinClass(annotationType), Reflection.getOrCreateKotlinClass(Subscribe.class))) {
                        Subscribe subscribe = (Subscribe) method.getAnnotation(Subscribe.class);
                        NetworkState[] filters = subscribe == null ? null : subscribe.monitorFilter();
                        list.add(new Subscriber(instance, method, filters));
                    }
                }
            }
        }
        // Registering the same object again replaces its earlier list. An object without matching
        // methods is still stored, with an empty list.
        this.subscribers.put(instance, list);
    }

    /**
     * 取消注册
     */
    public final void unregister(Object instance) {
        this.subscribers.remove(instance);
    }

    public NetworkMonitor(DefaultConstructorMarker marker) {
    }
}
