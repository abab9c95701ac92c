/*
 * Checks that the network monitor holds back state changes for a debounce window. When the window
 * ends it delivers only the latest state, and only to subscribers whose filter accepts it. Each
 * test registers a subscriber whose annotated method appends to a list. It then pushes states
 * through the static dispatchState or the connectivity callback and advances the main looper's
 * clock. Finally it compares the list and the monitor's networkState field.
 */
package app.events;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import monitor.Subscribe;
import netstate.NetworkState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetwork;

@RunWith(RobolectricTestRunner.class)
public class NetworkMonitorTest {

    /**
     * Subscriber with no filter, so it records every delivered state in arrival order; tests check
     * both the count and the order.
     */
    public static class AnyState {
        final List<NetworkState> received = new ArrayList<>();

        @Subscribe
        public void onNetWorkStateChange(NetworkState state) {
            received.add(state);
        }
    }

    /**
     * Subscriber filtered to WIFI, used to show that a NONE state reaches no method of it.
     */
    public static class WifiOnly {
        final List<NetworkState> received = new ArrayList<>();

        @Subscribe(monitorFilter = NetworkState.WIFI)
        public void onWifi(NetworkState state) {
            received.add(state);
        }
    }

    @Test
    public void quickChangesReachSubscriberOnceWithLastStateAfterDebounce() {
        // This is the shared instance, so the subscriber is unregistered at the end to leave
        // nothing behind for other tests.
        NetworkMonitor monitor = NetworkMonitor.Companion.getInstance();
        AnyState subscriber = new AnyState();
        monitor.register(subscriber);

        NetworkMonitor.dispatchState(monitor, NetworkState.MOBILE);
        NetworkMonitor.dispatchState(monitor, NetworkState.WIFI);
        // 1499 ms after the last dispatch nothing has arrived. The next 1 ms reaches 1500 ms,
        // where the pending WIFI is delivered; the earlier MOBILE was replaced inside the window
        // and never arrives.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1499));
        assertEquals(Collections.emptyList(), subscriber.received);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));

        assertEquals(Collections.singletonList(NetworkState.WIFI), subscriber.received);
        assertEquals(NetworkState.WIFI, monitor.networkState);
        monitor.unregister(subscriber);
    }

    @Test
    public void lostThenAvailableWithinDebounceKeepsTheCachedState() {
        NetworkMonitor monitor = new NetworkMonitor(null);
        AnyState subscriber = new AnyState();
        monitor.register(subscriber);
        NetworkMonitor.dispatchState(monitor, NetworkState.WIFI);
        // Settles WIFI as the cached state and as the first delivered value.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));

        // NONE then WIFI inside one window leaves WIFI pending, which equals the cached state, so
        // the list still holds only the first delivery.
        NetworkMonitor.dispatchState(monitor, NetworkState.NONE);
        NetworkMonitor.dispatchState(monitor, NetworkState.WIFI);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));

        assertEquals(Collections.singletonList(NetworkState.WIFI), subscriber.received);
        assertEquals(NetworkState.WIFI, monitor.networkState);
    }

    @Test
    public void stateNoSubscriberFiltersOnReachesNobodyAndKeepsCachedState() {
        NetworkMonitor monitor = new NetworkMonitor(null);
        WifiOnly subscriber = new WifiOnly();
        monitor.register(subscriber);
        NetworkMonitor.dispatchState(monitor, NetworkState.WIFI);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));

        // A lost network is reported as NONE, which the subscriber does not filter on.
        monitor.networkCallback.onLost(ShadowNetwork.newInstance(1));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));

        // After onLost the pending state is NONE, which the WIFI-only method does not accept, so
        // the list and the cached WIFI stay as they were.
        assertEquals(Collections.singletonList(NetworkState.WIFI), subscriber.received);
        assertEquals(NetworkState.WIFI, monitor.networkState);
    }
}
