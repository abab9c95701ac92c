/*
 * Drives the three V2 inspection screens under a device connected to a WPA2 network at -60 dBm
 * with a 72 Mb/s link. The security check is reached from the list row's check button and gets the
 * ScanResult as an extra. The detection and speed screens are built directly. The animated checks
 * are given 5000 ms to finish, and each test ends by checking that the toolbar back button closes
 * its screen.
 */
package cn.solroto.wifi.v2.ui.inspection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.relation.together2.AppStart;
import com.relation.together2.Device;
import com.relation.together2.MainActivity;
import com.relation.together2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class InspectionScreensTest {
    /**
     * "link 72" is the link speed that the speed screen shows as 72 Mb/S.
     */
    private final Device device = Device.of("wifi on\nlocation on\npermission granted\n"
            + "network Cafe OPEN -80\nnetwork Home WPA2 -60 home1234\nconnected Home\nlink 72");

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The toolbar back closes the screen. */
    private static void assertBackCloses(Activity activity) {
        activity.findViewById(R.id.back).performClick();
        // isFinishing turns true once the screen has called finish.
        assertTrue(activity.isFinishing());
    }

    /** Job 1: the connected row's check button opens the check for that network, which ends in a score. */
    @Test
    public void securityCheckFromTheListRow() {
        Activity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        device.pass(1000);
        AppStart.tap("tvCheck");
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(WifiInspectionActivity.class.getName(), started.getComponent().getClassName());
        // The connected network's ScanResult travels under the extra "scanResult".
        assertEquals("Home", started.<ScanResult>getParcelableExtra("scanResult").SSID);

        // The check screen is built with the same intent, so it reads that extra.
        Activity check = Robolectric.buildActivity(WifiInspectionActivity.class, started).setup().get();
        assertEquals("安全检测", text(check, R.id.title));
        assertEquals("Home", text(check, R.id.tvNameValue));
        assertEquals("中", text(check, R.id.tvStrengthValue));
        assertEquals("WPA/WPA2/WPA3", text(check, R.id.tvEncryptValue));
        // 02:00:00:00:00:00 is the placeholder Android reports when the real hardware address is
        // not exposed.
        assertEquals("02:00:00:00:00:00", text(check, R.id.tvMacValue));
        // Only the dotted four-number form of the IP is checked, not its value.
        assertTrue(text(check, R.id.tvIpValue).matches("\\d+\\.\\d+\\.\\d+\\.\\d+"));
        assertEquals("安全检测中.", text(check, R.id.tvInspect));
        assertEquals(View.GONE, check.findViewById(R.id.groupResult).getVisibility());
        // After 5000 ms the inspect group is hidden and the score must fall in 70 to 99.
        device.pass(5000);
        assertEquals(View.GONE, check.findViewById(R.id.groupInspect).getVisibility());
        int score = Integer.parseInt(text(check, R.id.tvScore));
        assertTrue(score >= 70 && score < 100);
        assertBackCloses(check);
    }

    /** Job 2: the animated check ends in its verdict, with the news area below. */
    @Test
    public void detectionShowsItsVerdictAndNews() {
        Activity detection = Robolectric.buildActivity(WifiDetectionActivity.class).setup().get();
        assertEquals("WiFi检测", text(detection, R.id.title));
        assertEquals("安全检测中.", text(detection, R.id.tvDetection));
        device.pass(5000);
        assertEquals("未检测到可疑设备\n当前网络状况较好", text(detection, R.id.tvDetection));
        assertTrue(detection.findViewById(R.id.newsView).isShown());
        assertBackCloses(detection);
    }

    /** Job 3: the link speed with its unit drawn smaller, and the news area below. */
    @Test
    public void speedShowsTheLinkSpeed() {
        Activity speed = Robolectric.buildActivity(WifiSpeedActivity.class).setup().get();
        device.settle();
        TextView value = speed.findViewById(R.id.tvSpeedValue);
        assertEquals("72 Mb/S", value.getText().toString());
        Spanned shown = (Spanned) value.getText();
        // The single RelativeSizeSpan covers exactly "Mb/S", so the number keeps its normal size.
        RelativeSizeSpan unit = shown.getSpans(0, shown.length(), RelativeSizeSpan.class)[0];
        assertEquals("Mb/S", shown.subSequence(shown.getSpanStart(unit), shown.getSpanEnd(unit)).toString());
        assertTrue(speed.findViewById(R.id.newsView).isShown());
        assertBackCloses(speed);
    }
}
