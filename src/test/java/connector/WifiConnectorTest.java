/*
 * Runs one Wi-Fi connect attempt under Robolectric against a network that never answers. It moves
 * the main looper's clock forward and checks that the result callback stays silent until the
 * timeout passes, then reports false once and leaves the network unsaved.
 */
package connector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.net.wifi.ScanResult;
import android.os.Looper;

import com.relation.together2.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class WifiConnectorTest {

    /** With no word from the phone the attempt fails after 15 s, and the network is not kept. */
    @Test
    public void silentAttemptFailsAfterTimeout() {
        Device.of("wifi on\nnetwork Quiet WPA2 -50 quiet123");
        // The described device has a single network, so the first scan result is Quiet.
        ScanResult quiet = WifiConnector.wifiManager.getScanResults().get(0);
        List<Boolean> results = new ArrayList<>();
        // The Kotlin callback must return Unit, so the lambda records the flag and hands back
        // Unit.INSTANCE.
        WifiConnector.INSTANCE.connect(quiet, "quiet123", connected -> {
            results.add(connected);
            return Unit.INSTANCE;
        });
        // Fourteen seconds is short of the timeout, so no result may arrive yet; two more make
        // sixteen and pass it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14));
        assertEquals(List.of(), results);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(List.of(false), results);
        assertFalse(WifiConnector.INSTANCE.isKnown("Quiet"));
    }
}
