package monitor;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import netstate.NetworkState;

/**
 * Marks a method with one {@link NetworkState} parameter that {@code NetworkMonitor} calls when the
 * state changes to one of {@link #monitorFilter()}, by default every state.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
    NetworkState[] monitorFilter() default {NetworkState.WIFI, NetworkState.MOBILE, NetworkState.NONE};
}
