/*
 * Opens the old home tab through WifiListAdapterTest.open, with a device script of one connected
 * WPA2 network. It checks that the settings and detail buttons start their activities. It also
 * checks that scrolling the page by the header's height raises the title bar background's alpha
 * from 0 to 255, with Device.settle running the pending work between the scroll and the reading.
 */
package cn.solroto.wifi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.core.widget.NestedScrollView;

import cn.solroto.wifi.presenter.WifiListAdapterTest;
import cn.solroto.wifi.ui.SettingActivity;
import cn.solroto.wifi.ui.WifiDetailActivity;

import com.relation.together2.AppStart;
import com.relation.together2.Device;
import com.relation.together2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class WiFiHomeFragmentTest {
    /**
     * Device.of takes one instruction per line: Wi-Fi, location and permission state, a network
     * with security, signal and password, and the connected SSID.
     */
    final Device device = Device.of("wifi on\nlocation on\npermission granted\nnetwork Home WPA2 -50 home1234\nconnected Home");

    /** Settings and the current network's details open; scrolling the page shows the title bar. */
    @Test
    public void titleBarButtonsAndScroll() {
        Activity activity = WifiListAdapterTest.open(device);
        AppStart.tap("tvSetting");
        assertEquals(SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        AppStart.tap("tvWifiDetail");
        assertEquals(WifiDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, activity.findViewById(R.id.homeTitleBar).getBackground().getAlpha());
        NestedScrollView page = activity.findViewById(R.id.newsScroll);
        // Scrolls by exactly the header's height, the offset at which the bar is expected to be
        // fully opaque.
        page.scrollTo(0, activity.findViewById(R.id.homeHeader).getHeight());
        device.settle();
        assertEquals(255, activity.findViewById(R.id.homeTitleBar).getBackground().getAlpha());
    }
}
