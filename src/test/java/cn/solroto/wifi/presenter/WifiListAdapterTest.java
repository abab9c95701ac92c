/*
 * Tests the older Wi-Fi list on the old home tab, driven by a scripted Device whose state each
 * test changes with set, connect and pass. open attaches the clean module's content provider,
 * starts MainActivity, and taps the tab label, letting 1000 ms pass after each step. After each
 * device change a test taps the tab again so the list reloads before its rows are read. The static
 * open, row, text and icon helpers are also used by WiFiHomeFragmentTest and WifiViewModelTest.
 */
package cn.solroto.wifi.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.solroto.wifi.ui.WifiDetailActivity;

import com.relation.together2.AppStart;
import com.relation.together2.Device;
import com.relation.together2.MainActivity;
import com.relation.together2.R;
import com.solroto.clean.CleanModuleProvider;

import java.util.ArrayList;

import model.WifiDataItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The older Wi-Fi list on the old home tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class WifiListAdapterTest {
    /**
     * The rows cover four cases: Cafe is open and connected, Lounge is open with a weak -90 dBm
     * signal, and Home and Office are WPA2 networks with passwords.
     */
    final Device device = Device.of("""
            wifi on
            location on
            permission granted
            connected Cafe
            network Home WPA2 -45 home1234
            network Cafe OPEN -60
            network Lounge OPEN -90
            network Office WPA2 -70 office99
            """);
    Activity activity;

    /** Starts the app (its startup provider, then the launcher) and opens the old home tab. */
    public static Activity open(Device device) {
        Application app = RuntimeEnvironment.getApplication();
        // The provider is attached by hand, using the provider info resolved for its authority, so
        // the clean module is set up before the launcher starts.
        new CleanModuleProvider().attachInfo(app, app.getPackageManager().resolveContentProvider("com.relation.together2.cleanmodule", 0));
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // pass advances the device clock by the given milliseconds so startup and list loading can
        // finish.
        device.pass(1000);
        AppStart.tap("WiFi列表");
        device.pass(1000);
        return activity;
    }

    void open() {
        activity = open(device);
    }

    /** The list row showing the text. */
    static View row(Activity activity, String text) {
        RecyclerView list = activity.findViewById(R.id.oldWifiList);
        // Only children currently attached to the RecyclerView are searched, so a row that is not
        // shown yet fails with the AssertionError below.
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            // The match is case-insensitive containment, so the first attached row with any view
            // containing the text is returned.
            list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("No row shows " + text);
    }

    View row(String text) {
        return row(activity, text);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static int icon(View row) {
        // getCreatedFromResId gives the resource id the drawable was inflated from, so icons can
        // be compared with R.drawable constants.
        return shadowOf(((ImageView) row.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId();
    }

    /** Job 1: the loading row's prompts, then Wi-Fi rows and the "show more" row. */
    @Test
    public void rowsShowTheirKinds() {
        // With Wi-Fi off, the loading row shows the open-Wi-Fi prompt; the row is located through
        // its open-now button text.
        device.set("wifi off");
        open();
        assertEquals(activity.getString(R.string.open_wifi), text(row(activity.getString(R.string.open_now)), R.id.openWifiText));
        device.set("wifi on");
        device.set("location off");
        // Tapping the tab again reloads the list so the location-off state replaces the Wi-Fi
        // prompt.
        AppStart.tap("WiFi列表");
        device.pass(1000);
        assertEquals(activity.getString(R.string.open_location), text(row(activity.getString(R.string.open_now)), R.id.openWifiText));
        device.set("location on");
        AppStart.tap("WiFi列表");
        device.pass(1000);
        View cafe = row("Cafe");
        // The connected open network shows a connected subtitle and a safety-check button instead
        // of a connect button.
        assertEquals("已连接", text(cafe, R.id.subtitle));
        assertEquals("安全检测", text(cafe, R.id.connectBtn));
        assertEquals(R.drawable.icon_wifi_locked03, icon(cafe));
        View lounge = row("Lounge");
        assertEquals(View.GONE, lounge.findViewById(R.id.subtitle).getVisibility());
        assertEquals("免费连接", text(lounge, R.id.connectBtn));
        assertEquals(R.drawable.icon_wifi_normal00, icon(lounge));
        View home = row("Home");
        // A secured network that is not connected has no connect button.
        assertEquals(View.GONE, home.findViewById(R.id.connectBtn).getVisibility());
        assertEquals(R.drawable.icon_wifi_locked04, icon(home));
        assertTrue(AppStart.find("moreLayout").isShown());
    }

    /** Job 2: open Wi-Fi turns it on; open location asks for the settings, then the permission; show more. */
    @Test
    public void promptButtonsAndShowMore() {
        device.set("wifi off");
        open();
        // With Wi-Fi off, the prompt's button turns Wi-Fi on through WifiManager.
        AppStart.tap("openBtn");
        assertTrue(activity.getSystemService(WifiManager.class).isWifiEnabled());
        device.set("location off");
        AppStart.tap("WiFi列表");
        device.pass(1000);
        AppStart.tap("openBtn");
        // With location off, the same button starts the location settings screen for a result.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        device.set("location on");
        device.set("permission denied");
        AppStart.tap("WiFi列表");
        device.pass(1000);
        AppStart.tap("openBtn");
        // settle runs the pending permission request before it is read back.
        device.settle();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        device.set("permission granted");
        AppStart.tap("WiFi列表");
        device.pass(1000);
        AppStart.tap("显示更多WiFi");
        device.settle();
        // After show more, the Office row is among the attached children and visible.
        assertTrue(row("Office").isShown());
    }

    /** Job 4: "more" opens the network's details; the current network's check goes through the bridge. */
    @Test
    public void detailsAndSafetyCheck() {
        open();
        // The row's more button starts WifiDetailActivity with the network parcelled under
        // "wifi_data".
        row("Home").findViewById(R.id.more).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(WifiDetailActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("Home", ((WifiDataItem) details.getParcelableExtra("wifi_data")).scanResult.SSID);
        row("Cafe").findViewById(R.id.connectBtn).performClick();
        device.settle();
        Intent check = shadowOf(activity).getNextStartedActivity();
        // The check screen belongs to the clean module, so it is compared by its class name
        // string.
        assertEquals("com.solroto.clean.ui.softwarecheck.SoftwareCheckActivity", check.getComponent().getClassName());
        // After switching to mobile data and letting 2000 ms pass, the list refreshes and the Cafe
        // row's button no longer takes clicks.
        device.connect("mobile");
        device.pass(2000);
        assertFalse(row("Cafe").findViewById(R.id.connectBtn).hasOnClickListeners());
    }
}
