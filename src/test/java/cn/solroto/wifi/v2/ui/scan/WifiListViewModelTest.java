/*
 * Robolectric tests of joining networks from the Wi-Fi list: an open one, a secured one through
 * the password dialog, and ones with a stored or a saved password. The device starts with the line
 * "connected mobile" and four nearby networks. Each test lets 1000 ms pass so the list fills, then
 * taps rows by SSID through AppStart.tap. asking() checks the dialog, header() checks the
 * connected name, and the MMKV instance from WifiPasswordStore holds the stored passwords.
 */
package cn.solroto.wifi.v2.ui.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.relation.together2.AppStart;
import com.relation.together2.Device;
import com.relation.together2.MainActivity;
import com.relation.together2.R;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import store.WifiPasswordStore;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class WifiListViewModelTest {
    /**
     * Lounge is open, Studio and Attic are WPA2 and Den is WEP, and each secured network's last
     * field is its password. By signal, Den at -65 is the fourth row.
     */
    private final Device device = Device.of("""
            wifi on
            location on
            permission granted
            connected mobile
            network Lounge OPEN -50
            network Studio WPA2 -55 studio123
            network Attic WPA2 -60 attic123
            network Den WEP -65 den12
            """);
    private final Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    /**
     * The MMKV instance taken from WifiPasswordStore, so the test can seed passwords and read them
     * back by SSID.
     */
    private final MMKV passwords = WifiPasswordStore.mmkv.getValue();

    private String header() {
        return ((TextView) activity.findViewById(R.id.tvConnectName)).getText().toString();
    }

    private boolean asking() {
        // A dismissed dialog can still be the latest one, so isShowing is checked as well as null.
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
    }

    /** Job 4: an open network connects at once, with no password asked. */
    @Test
    public void openNetworkConnectsAtOnce() {
        device.pass(1000);
        AppStart.tap("Lounge");
        device.pass(1500);
        assertFalse(asking());
        assertEquals("Lounge", header());
    }

    /**
     * Job 4: a secured network asks for its password (cancel closes the dialog; enter from 8
     * characters; the eye unmasks); a wrong one shows the toast and the list, the right one joins and
     * is stored under the SSID.
     */
    @Test
    public void securedNetworkAsksForThePassword() {
        device.pass(1000);
        AppStart.tap("Studio");
        device.settle();
        // AppStart.tap matches id entry names exactly, so the cancel id is written as it stands.
        AppStart.tap("tvCancle");
        device.pass(1000);
        assertFalse(asking());
        AppStart.tap("Studio");
        device.settle();
        EditText input = (EditText) AppStart.find("edtPwdInput");
        // Seven characters, one short of the eight needed before the enter button is enabled.
        input.setText("studio1");
        assertFalse(AppStart.find("tvEnter").isEnabled());
        // The eye toggles masking: the first tap must remove PasswordTransformationMethod and the
        // second must restore it.
        AppStart.tap("ivPwdVisiable");
        assertFalse(input.getTransformationMethod() instanceof PasswordTransformationMethod);
        device.pass(600);
        AppStart.tap("ivPwdVisiable");
        assertTrue(input.getTransformationMethod() instanceof PasswordTransformationMethod);
        input.setText("wrongpass");
        // A wrong password must bring back the list, show the toast and store nothing under
        // Studio.
        AppStart.tap("tvEnter");
        device.pass(1000);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.wifiDisplay).getVisibility());
        assertNull(passwords.decodeString("Studio"));
        AppStart.tap("Studio");
        device.settle();
        ((EditText) AppStart.find("edtPwdInput")).setText("studio123");
        AppStart.tap("tvEnter");
        device.pass(1500);
        // The password is written only after a successful join, under the plain SSID without
        // quotes.
        assertEquals("studio123", passwords.decodeString("Studio"));
        assertEquals("Studio", header());
    }

    /** A stored password is tried before asking, and asked for when it fails; a saved network joins as it is. */
    @Test
    public void storedAndSavedPasswordsAreTriedFirst() {
        passwords.encode("Attic", "outdated1");
        WifiConfiguration saved = new WifiConfiguration();
        // WifiConfiguration takes the SSID and an ASCII WEP key wrapped in double quotes, and the
        // config is added to the WifiManager before the list loads.
        saved.SSID = "\"Den\"";
        saved.wepKeys[0] = "\"den12\"";
        ((WifiManager) activity.getSystemService(Context.WIFI_SERVICE)).addNetwork(saved);
        device.pass(1000);
        // Den lies past the three rows shown collapsed, so the list is expanded first.
        AppStart.tap("查看更多WiFi");
        device.settle();
        AppStart.tap("Attic");
        device.settle();
        // The outdated password stored for Attic fails, so the dialog opens after that attempt.
        assertTrue(asking());
        AppStart.tap("tvCancle");
        device.settle();
        AppStart.tap("Den");
        device.pass(1500);
        // Den joins from its saved configuration with no dialog shown, and the header then names
        // it.
        assertFalse(asking());
        assertEquals("Den", header());
    }
}
