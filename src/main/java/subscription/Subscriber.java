package subscription;

import java.lang.reflect.Method;

import netstate.NetworkState;

/** One {@code @Subscribe} method found on a registered object, with the states it accepts. */
public final class Subscriber {
    public final Object target;
    public final Method method;
    public final NetworkState[] filters;

    public Subscriber(Object target, Method method, NetworkState[] filters) {
        this.target = target;
        this.method = method;
        this.filters = filters;
    }
}
