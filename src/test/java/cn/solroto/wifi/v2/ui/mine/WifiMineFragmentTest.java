/*
 * Robolectric tests of the launcher's mine tab on a 360×740 dp screen. Each test builds
 * MainActivity, opens the tab with AppStart.tap and lets the device settle, then checks one part
 * of the tab. The speed and detection rows must start their activities, and three rows must open
 * PrivacyWebViewActivity on bundled HTML assets. The version row must show the version name and
 * the ad slot must hold the settings slot's ad. The intents that taps start are read back from the
 * launcher's shadow.
 */
package cn.solroto.wifi.v2.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.solroto.wifi.v2.ui.inspection.WifiDetectionActivity;
import cn.solroto.wifi.v2.ui.inspection.WifiSpeedActivity;

import com.relation.together2.AppStart;
import com.relation.together2.Device;
import com.relation.together2.MainActivity;
import com.relation.together2.R;
import com.xiaofan.privacy.ui.PrivacyWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class WifiMineFragmentTest {
    /**
     * Declared before the launcher, so Java's field order puts the device lines in place before
     * MainActivity is built. JUnit makes a new instance, and so a new device and launcher, for
     * each test.
     */
    private final Device device = Device.of("wifi on\nconnected Home");
    private final Activity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();

    /** The launcher with its mine tab shown. */
    private Activity mineTab() {
        // The tab is matched by its visible text, since AppStart.find compares a view's text as
        // well as its id name.
        AppStart.tap("我的");
        device.settle();
        return launcher;
    }

    /** The screen the tap on {@code key} started. */
    private Intent open(String key) {
        AppStart.tap(key);
        // Takes the next unread intent from the launcher's queue of started activities, so taps
        // must be read back in the order they were made.
        return shadowOf(launcher).getNextStartedActivity();
    }

    /** Job 1: the speed and detection entries open their screens. */
    @Test
    public void entriesOpenSpeedAndDetection() {
        mineTab();
        assertEquals(WifiSpeedActivity.class.getName(), open("tvSpeed").getComponent().getClassName());
        assertEquals(WifiDetectionActivity.class.getName(), open("tvCheck").getComponent().getClassName());
    }

    /** Job 2: each page opens under its title and loads its bundled page. */
    @Test
    public void agreementPrivacyAndFeedbackPages() throws Exception {
        mineTab();
        String[][] pages = {{"用户协议", "privacy/user.html"}, {"隐私政策", "privacy/privacy.html"}, {"用户反馈", "privacy/feedback.html"}};
        for (String[] page : pages) {
            Intent started = open(page[0]);
            assertEquals(PrivacyWebViewActivity.class.getName(), started.getComponent().getClassName());
            // The shadow only records the started intent, so the intent is replayed into a real
            // PrivacyWebViewActivity to check its title and WebView.
            ActivityController<PrivacyWebViewActivity> controller = Robolectric.buildActivity(PrivacyWebViewActivity.class, started).setup();
            Activity web = controller.get();
            assertEquals(page[0], ((TextView) web.findViewById(R.id.title)).getText().toString());
            assertEquals("file:///android_asset/" + page[1], shadowOf(web.<WebView>findViewById(R.id.webView)).getLastLoadedUrl());
            // Opening the asset shows it is packaged, and a first byte of '<' shows it starts as
            // markup rather than being empty.
            try (InputStream html = web.getAssets().open(page[1])) {
                assertEquals('<', html.read());
            }
            // Destroying each web screen before the next pair keeps only one
            // PrivacyWebViewActivity alive at a time.
            controller.destroy();
        }
    }

    /** Job 3: the version row shows the app's version name. */
    @Test
    public void versionRowShowsVersionName() {
        mineTab();
        ViewGroup row = launcher.findViewById(R.id.itemVersion);
        // The value is read from the row's second child, at index 1.
        assertEquals("1.0", ((TextView) row.getChildAt(1)).getText().toString());
    }

    /** Job 4: the ad slot gets the settings slot's ad. */
    @Test
    public void adSlotIsFilled() {
        // mineTab returns the launcher, so the ad container is looked up in the activity that
        // hosts the tab.
        FrameLayout slot = mineTab().findViewById(R.id.adContainer);
        assertEquals("AD · wifi_setting", ((TextView) slot.getChildAt(0)).getText().toString());
    }
}
