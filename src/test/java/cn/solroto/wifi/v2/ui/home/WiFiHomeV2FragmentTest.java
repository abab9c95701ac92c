/*
 * Hosts MainActivity with the device on Home, and checks the V2 home header as the network monitor
 * reports changes. It also covers the placeholder SSID fallback, the ad slot, and two flavour
 * variant fragments swapped into R.id.mainContent. The device field is declared before the
 * activity field, so the script is in place before the launcher is built. Each test gets a fresh
 * launcher.
 */
package cn.solroto.wifi.v2.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.relation.together2.Device;
import com.relation.together2.MainActivity;
import com.relation.together2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WiFiHomeV2FragmentTest {
    /**
     * Field initializers run in declaration order, so this script applies before the activity
     * below is created.
     */
    private final Device device = Device.of("wifi on\nlocation on\npermission granted\nnetwork Home WPA2 -50 home1234\nconnected Home");
    private final AppCompatActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private void assertHeader(String status, String name) {
        assertEquals(status, ((TextView) activity.findViewById(R.id.tvConnectStatus)).getText().toString());
        assertEquals(name, ((TextView) activity.findViewById(R.id.tvConnectName)).getText().toString());
    }

    /** Job 1: the SSID without its quotes, then each change the network monitor reports. */
    @Test
    public void headerFollowsTheNetwork() {
        device.settle();
        assertHeader("已连接", "Home");
        device.connect("mobile");
        // 1500 ms gives the monitor's report time to reach the header.
        device.pass(1500);
        assertHeader("已连接", "移动网络");
        device.connect("none");
        device.pass(1500);
        // With no network, the status changes and the name is left empty.
        assertHeader("未连接到网络", "");
    }

    /** A hidden network's placeholder SSID and an empty one both read "WiFi". */
    @Test
    public void hiddenOrEmptySsidReadsWiFi() {
        // Covers both the placeholder that hidden networks report and an empty SSID.
        for (String ssid : new String[] {"<unknown ssid>", ""}) {
            device.connect(ssid);
            device.pass(2000);
            // A new launcher is built on each round so the header reads the SSID when it is
            // created.
            Activity started = Robolectric.buildActivity(MainActivity.class).setup().get();
            assertEquals("WiFi", ((TextView) started.findViewById(R.id.tvConnectName)).getText().toString());
        }
    }

    /** Job 2: the ad slot gets the home slot's ad. */
    @Test
    public void adSlotIsFilled() {
        device.settle();
        FrameLayout slot = activity.findViewById(R.id.adContainer);
        // The slot's first child is expected to be the ad view, named after the home slot.
        assertEquals("AD · wifi_home", ((TextView) slot.getChildAt(0)).getText().toString());
    }

    /** Job 5: the flavour variants run in the home tab's place, each tinting the icon its way offline. */
    @Test
    public void variantsRunHostedTheSameWay() {
        // Index i holds variant i's offline tint: a fixed hex colour for 005 and the
        // wifi_icon_tint resource for 011.
        int[] offlineTints = {Color.parseColor("#3C4348"), ContextCompat.getColor(activity, R.color.wifi_icon_tint)};
        Fragment[] variants = {new WiFiHomeV2Fragment005(), new WifiHomeV2Fragment011()};
        for (int i = 0; i < variants.length; i++) {
            device.connect("Home");
            // replace swaps the variant into the home tab's place; commitNow creates its views at
            // once.
            activity.getSupportFragmentManager().beginTransaction().replace(R.id.mainContent, variants[i]).commitNow();
            device.pass(1500);
            ImageView icon = activity.findViewById(R.id.icWifi);
            assertHeader("已连接", "Home");
            // Online the icon has no tint; after going offline it gets the variant's tint.
            assertNull(icon.getImageTintList());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.wifiDisplay).getVisibility());
            device.connect("none");
            device.pass(1500);
            assertHeader("未连接到网络", "");
            assertEquals(ColorStateList.valueOf(offlineTints[i]), icon.getImageTintList());
        }
    }
}
