/*
 * Tests connecting from the older Wi-Fi list and the captive-portal check, reusing
 * WifiListAdapterTest's open and row helpers. dialogShown reads Robolectric's latest dialog, and
 * current reads the current-network label. A correct password is expected in the "wifi" MMKV
 * instance under the network's SSID. The portal test runs a local PortalServer, switches networks
 * with Device.connect, and waits for a started intent with started.
 */
package cn.solroto.wifi.presenter;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.TextView;

import cn.solroto.wifi.ui.WifiDetailActivity;

import com.relation.together2.AppStart;
import com.relation.together2.Device;
import com.relation.together2.R;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import portal.PortalServer;

/** Connecting from the older Wi-Fi list, and the captive-portal check. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class WifiViewModelTest {
    /**
     * Attic is marked silent in the script; cancelAndTimeout expects no answer for it, so even its
     * correct password ends in failure.
     */
    final Device device = Device.of("""
            wifi on
            location on
            permission granted
            connected Cafe
            network Cafe OPEN -60
            network Lounge OPEN -65
            network Office WPA2 -70 office99
            network Attic WPA2 -75 attic123 silent
            """);
    Activity activity;

    void open() {
        activity = WifiListAdapterTest.open(device);
    }

    static boolean dialogShown() {
        // The latest dialog is null until one has been created, hence the null check before
        // isShowing.
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
    }

    static String current() {
        return ((TextView) AppStart.find("tvCurrentWifi")).getText().toString();
    }

    /**
     * Job 3: the current network opens its details, an open one connects at once, a secured one asks
     * (enter from 8 characters, eye, share, a wrong password's red hint) and stores the right one.
     */
    @Test
    public void tappingRowsConnects() {
        open();
        // Tapping the connected network opens its details instead of connecting.
        WifiListAdapterTest.row(activity, "Cafe").performClick();
        assertEquals(WifiDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        WifiListAdapterTest.row(activity, "Lounge").performClick();
        // An open network connects with no password: a dialog shows, and it is gone after 2000 ms.
        assertTrue(dialogShown());
        device.pass(2000);
        assertFalse(dialogShown());
        // Tapping the tab reloads the list, so the current-network label now names Lounge.
        AppStart.tap("WiFi列表");
        device.pass(1000);
        assertEquals("当前连接：Lounge", current());
        WifiListAdapterTest.row(activity, "Office").performClick();
        EditText input = (EditText) AppStart.find("edt_pwd_input");
        TextView enter = (TextView) AppStart.find("tv_enter");
        // "office9" has 7 characters, one short of the 8 needed, so enter stays disabled; the
        // 9-character "wrongpass" enables it.
        input.setText("office9");
        assertFalse(enter.isClickable());
        AppStart.tap("iv_pwd_visiable");
        // The eye toggle removes the password transformation so the typed text is visible.
        assertFalse(input.getTransformationMethod() instanceof PasswordTransformationMethod);
        AppStart.tap("iv_check_share");
        // The share checkbox exposes its state through the view tag.
        assertEquals("icon_checked", AppStart.find("iv_check_share").getTag());
        assertEquals(activity.getString(R.string.wifi_share_agree), ((TextView) AppStart.find("tv_des_share")).getText().toString());
        input.setText("wrongpass");
        assertTrue(enter.isClickable());
        AppStart.tap("tv_enter");
        // A wrong password clears the field and turns the hint into the red error text.
        device.pass(500);
        assertEquals("", input.getText().toString());
        assertEquals("密码输入错误，请重新输入", input.getHint().toString());
        assertEquals(activity.getColor(R.color.color_ff6161), input.getCurrentHintTextColor());
        // Tapping the field puts the hint back in grey.
        AppStart.tap("edt_pwd_input");
        assertEquals(activity.getColor(R.color.color_999999), input.getCurrentHintTextColor());
        input.setText("office99");
        AppStart.tap("tv_enter");
        device.pass(2000);
        assertFalse(dialogShown());
        // Once the correct password connects, it is stored under its SSID.
        assertEquals("office99", MMKV.mmkvWithID("wifi").decodeString("Office"));
    }

    /** Job 3: cancel closes the dialog; with no answer within 2 s the attempt reports failure. */
    @Test
    public void cancelAndTimeout() {
        open();
        WifiListAdapterTest.row(activity, "Office").performClick();
        AppStart.tap("tv_cancle");
        assertFalse(dialogShown());
        // Attic is only tapped after show more, so its row is attached.
        AppStart.tap("显示更多WiFi");
        device.settle();
        WifiListAdapterTest.row(activity, "Attic").performClick();
        EditText input = (EditText) AppStart.find("edt_pwd_input");
        input.setText("attic123");
        AppStart.tap("tv_enter");
        // 2100 ms is 100 ms past the 2-second limit, so the attempt has failed: the error hint
        // shows, the dialog stays, and nothing is stored.
        device.pass(2100);
        assertEquals("密码输入错误，请重新输入", input.getHint().toString());
        assertTrue(input.isShown());
        assertNull(MMKV.mmkvWithID("wifi").decodeString("Attic"));
    }

    /** Job 5: on Wi-Fi the portal check asks the endpoint; behind a portal the sign-in page opens. */
    @Test
    public void portalCheckOpensTheSignInPage() throws Exception {
        // The server starts with portal off, so the first check finds no portal.
        PortalServer server = new PortalServer(PortalServer.PORT, false);
        try {
            device.set("connected mobile");
            open();
            // Connecting to Cafe triggers a check that answers normally, so nothing is started.
            device.connect("Cafe");
            assertNull(started());
            // Once the portal flag is on, the test drops to mobile and then joins Lounge, so a
            // fresh Wi-Fi connection runs the check again.
            server.portal = true;
            device.connect("mobile");
            device.pass(2000);
            device.connect("Lounge");
            Intent signIn = started();
            assertEquals(Intent.ACTION_VIEW, signIn.getAction());
            assertEquals(activity.getString(R.string.portal_sign_in_url), signIn.getDataString());
        } finally {
            // The server is stopped in finally even when an assertion fails, so its port is freed.
            server.stop();
        }
    }

    /** Runs the main thread for up to 2 s while the check's background request answers. */
    Intent started() throws InterruptedException {
        // First passes 2000 ms of device time, then polls 40 times at 50 ms, about 2 s of real
        // time. Each round idles the looper and returns the first started intent; it returns null
        // if none appears.
        device.pass(2000);
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
        }
        return null;
    }
}
