/*
 * Robolectric tests of the launcher's Wi-Fi list screen under different device states. Each test
 * builds a device from lines such as "wifi on" or "network Cafe OPEN -60" and starts MainActivity
 * with start(), which lets 1000 ms of device time pass. shownState() then checks that exactly one
 * of five state views is visible. rows() turns the RecyclerView's rows into one string, so the
 * list order, the connected mark and the more or collapse row are compared in one assert. Later
 * changes go in through device.set and through the settings result or permission callback the
 * screen receives.
 */
package cn.solroto.wifi.v2.ui.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.relation.together2.AppStart;
import com.relation.together2.Device;
import com.relation.together2.MainActivity;
import com.relation.together2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class WifiListFragmentTest {
    /**
     * Seven scan results, each with a name, a security type, a signal in dBm and, for secured
     * ones, a password. The expected list leaves out the "-" entry and the second, weaker Cafe,
     * and orders the rest strongest first: Home -40, Cafe -60, Office -70, Attic -95, Far -120.
     */
    private static final String NEARBY = """
            network Cafe OPEN -60
            network Home WPA2 -40 home1234
            network - OPEN -30
            network Office WPA2 -70 office99
            network Cafe OPEN -80
            network Attic WEP -95 attic
            network Far WPA3 -120 far12345
            """;
    /**
     * The five state views the screen switches between: Wi-Fi off, no location or permission,
     * scanning, the list, and connecting.
     */
    private static final int[] STATE_VIEWS = {R.id.wifiUnOpen, R.id.wifiNoPermission, R.id.wifiScan, R.id.wifiDisplay, R.id.wifiConnecting};
    private Activity activity;

    private Activity start(Device device) {
        // Kept in the field because shownState and rows read their views from the last started
        // activity.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        device.pass(1000);
        return activity;
    }

    /** The one state view shown; the others are gone. */
    private int shownState() {
        List<Integer> shown = new ArrayList<>();
        for (int id : STATE_VIEWS) {
            if (activity.findViewById(id).getVisibility() == View.VISIBLE) {
                shown.add(id);
            }
        }
        // Fails when no state view or more than one is visible, which catches a screen stuck
        // between two states.
        assertEquals(1, shown.size());
        return shown.get(0);
    }

    /** The list's rows: the SSID, "(connected)" with the row's subtitle and check button, or the toggle row's text. */
    private String rows() {
        RecyclerView list = activity.findViewById(R.id.wifiDisplay);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView title = row.findViewById(R.id.tvTitle);
            // A row without tvTitle is the more or collapse row, and its text is read from its
            // first child, which requires that row to be a ViewGroup.
            rows.append(title == null ? ((TextView) ((ViewGroup) row).getChildAt(0)).getText() : title.getText());
            // Only the connected row is expected to show both the subtitle and the check button.
            // isShown is false if any parent is hidden, not only the view itself.
            if (title != null && row.findViewById(R.id.tvSubtitle).isShown() && row.findViewById(R.id.tvCheck).isShown()) {
                rows.append(" (connected)");
            }
            // A '|' follows every row, the last one included, so every expected string ends in
            // '|'.
            rows.append('|');
        }
        return rows.toString();
    }

    /** Job 3: scan results become sorted, distinct rows without blank names; more and collapse. */
    @Test
    public void scanResultsBecomeRows() {
        Device device = Device.of("wifi on\nlocation on\npermission granted\nconnected Office\n" + NEARBY);
        start(device);
        assertEquals(R.id.wifiDisplay, shownState());
        // Collapsed, the list shows the three strongest distinct named networks and then the
        // more-WiFi row. Office carries the connected mark because of the device line "connected
        // Office".
        assertEquals("Home|Cafe|Office (connected)|查看更多WiFi|", rows());
        AppStart.tap("查看更多WiFi");
        device.settle();
        // Expanded, Attic and Far follow in signal order, and the toggle row turns into the
        // collapse row.
        assertEquals("Home|Cafe|Office (connected)|Attic|Far|收起|", rows());
        AppStart.tap("收起");
        device.settle();
        assertEquals("Home|Cafe|Office (connected)|查看更多WiFi|", rows());
    }

    /** Job 3: Wi-Fi off shows its view; tapping it turns Wi-Fi on; refresh scans until results come. */
    @Test
    public void wifiOffThenOn() {
        Device device = Device.of("wifi off\nlocation on\npermission granted");
        start(device);
        // Wi-Fi off takes precedence even though location and permission are both granted.
        assertEquals(R.id.wifiUnOpen, shownState());
        AppStart.tap("开启WiFi");
        // The state is read from the WifiManager service directly, because the tap alone brings no
        // new view at once.
        assertTrue(((WifiManager) activity.getSystemService(Context.WIFI_SERVICE)).isWifiEnabled());
        AppStart.tap("tvRefresh");
        device.pass(1000);
        // With no network lines, a refresh still leaves the scanning view shown after 1000 ms.
        assertEquals(R.id.wifiScan, shownState());
        // Adds one scan result, so the next refresh and settle bring the list.
        device.set("network Cafe OPEN -60");
        AppStart.tap("tvRefresh");
        device.settle();
        assertEquals(R.id.wifiDisplay, shownState());
    }

    /** Job 3: location off opens the location settings, and the list comes on return. */
    @Test
    public void locationOffOpensSettings() {
        Device device = Device.of("wifi on\nlocation off\npermission granted\n" + NEARBY);
        start(device);
        assertEquals(R.id.wifiNoPermission, shownState());
        AppStart.tap("开启定位");
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
        device.set("location on");
        // The result code is RESULT_CANCELED, so the list appearing shows that the screen
        // re-checks location on return rather than relying on the code.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        device.settle();
        assertEquals(R.id.wifiDisplay, shownState());
    }

    /** Job 3: without the permission it is asked for, and granting it brings the list. */
    @Test
    public void permissionIsAskedFor() {
        Device device = Device.of("wifi on\nlocation on\npermission denied\n" + NEARBY);
        start(device);
        assertEquals(R.id.wifiNoPermission, shownState());
        // With the permission denied, the same button asks for fine location instead of opening
        // the settings.
        AppStart.tap("开启定位");
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
        device.set("permission granted");
        // The grant is recorded on the device before the callback is called directly, so the
        // screen sees the permission when it re-checks.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        device.settle();
        assertEquals(R.id.wifiDisplay, shownState());
    }
}
