/*
 * Robolectric tests of the battery tool tab, together with helpers that WiFiToolVariantsTest
 * imports. battery() posts a sticky battery broadcast and runs the main looper. toolTab() opens
 * the tab through the launcher's tab bar, and the host() overloads place a fragment in the
 * launcher's content slot or in any activity's content view. The tests read the fragment's view
 * binding to check the level, time and temperature texts and the bar. They also check which of
 * three detail panels shows, and what each action button starts and shows once its screen returns
 * RESULT_OK.
 */
package cn.solroto.wifi.v2.ui.tool;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.BatteryManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import cn.solroto.wifi.databinding.WifiFragmentWifiToolBinding;
import cn.solroto.wifi.databinding.WifiLayoutBatteryInfoBinding;
import com.relation.together2.MainActivity;
import com.relation.together2.R;

import display.DisplayUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class WiFiToolFragmentTest {

    /** Sets the device's battery reading: level in percent, temperature in tenths of a degree. */
    static void battery(int level, int tenths) {
        // The broadcast is sticky, so a receiver registered later still gets the last reading at
        // once, as the tab opened after this call in the first test does. A scale of 100 lets the
        // level read as a percent.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, tenths));
        // Idling the main looper delivers the broadcast to receivers that are already registered,
        // as happens for the second reading in the first test.
        shadowOf(getMainLooper()).idle();
    }

    /** The app's launcher with its tool tab tapped: the tab's screen. */
    static WiFiToolFragment toolTab() {
        MainActivity launcher = Robolectric.setupActivity(MainActivity.class);
        ((ViewGroup) launcher.findViewById(R.id.mainTabs)).getChildAt(1).performClick();
        // The tool tab is the tab bar's second child. Idling runs the fragment transaction its
        // click started before the fragment is looked up in mainContent.
        shadowOf(getMainLooper()).idle();
        return (WiFiToolFragment) launcher.getSupportFragmentManager().findFragmentById(R.id.mainContent);
    }

    /** {@code fragment} in the launcher's screen slot, where the tool tab shows its screen. */
    static <F extends Fragment> F host(F fragment) {
        MainActivity launcher = Robolectric.setupActivity(MainActivity.class);
        // commitNow runs the replace at once, and idling then runs any work the fragment posted
        // while starting.
        launcher.getSupportFragmentManager().beginTransaction().replace(R.id.mainContent, fragment).commitNow();
        shadowOf(getMainLooper()).idle();
        return fragment;
    }

    static <F extends Fragment> F host(AppCompatActivity activity, F fragment) {
        // Adding into android.R.id.content lets any AppCompatActivity host the fragment, not only
        // MainActivity, which FlavourHost relies on.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(getMainLooper()).idle();
        return fragment;
    }

    static void assertBar(WifiLayoutBatteryInfoBinding info, int level) {
        // The usable height leaves out 32 dp of the bar's background, and the filled part is that
        // height scaled by the level and truncated. For example, 200 usable pixels at level 75
        // give 150.
        int usable = info.bgBattery.getHeight() - DisplayUtils.dp2px(32);
        // Guards against an unmeasured layout, where both heights would be 0 and the equality
        // below would pass without showing anything.
        assertTrue(usable > 0);
        assertEquals((int) (level / 100f * usable), info.bgPower.getHeight());
    }

    static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void batteryReadingsShowLevelTimeTemperatureAndBar() {
        // A temperature of 312 tenths shows as 31.2℃. The expected times fit ten minutes per
        // percent: 75 gives 750 minutes, that is 12 hours 30 minutes.
        battery(75, 312);
        WifiFragmentWifiToolBinding b = toolTab().getBinding();
        assertEquals("75%", text(b.detailBatteryInfo.tvPowerValue));
        assertEquals("12小时30分钟", text(b.detailBatteryInfo.tvTimeValue));
        assertEquals("31.2℃", text(b.detailBatteryCold.tvTempValue));
        assertBar(b.detailBatteryInfo, 75);

        // A second reading on the tab that is already open checks that the screen follows later
        // broadcasts: 20 gives 200 minutes, 3 hours 20 minutes.
        battery(20, 405);
        assertEquals("20%", text(b.detailBatteryInfo.tvPowerValue));
        assertEquals("3小时20分钟", text(b.detailBatteryInfo.tvTimeValue));
        assertEquals("40.5℃", text(b.detailBatteryCold.tvTempValue));
        assertBar(b.detailBatteryInfo, 20);
    }

    @Test
    public void tilesSwitchTheDetailPanel() {
        WifiFragmentWifiToolBinding b = toolTab().getBinding();
        View[] panels = {b.detailBatteryInfo.getRoot(), b.detailBatteryCold.getRoot(), b.detailBatteryRepair.getRoot()};
        ViewGroup[] tiles = {b.batteryInfo, b.batteryCold, b.batteryRepair};
        // The first tile starts out selected.
        assertSelected(tiles, panels, 0);
        // Visits the other two tiles and then returns to the first, so every selection and the
        // move back are checked.
        for (int selected : new int[]{1, 2, 0}) {
            tiles[selected].performClick();
            assertSelected(tiles, panels, selected);
        }
    }

    /** Only the selected panel shows; only the selected tile's leaf views (mark, label) are enabled. */
    static void assertSelected(ViewGroup[] tiles, View[] panels, int selected) {
        for (int i = 0; i < 3; i++) {
            assertEquals(i == selected ? View.VISIBLE : View.GONE, panels[i].getVisibility());
            // Each tile's first child groups the mark and the label, and their enabled state shows
            // the selection.
            ViewGroup inner = (ViewGroup) tiles[i].getChildAt(0);
            assertEquals(i == selected, inner.getChildAt(0).isEnabled());
            assertEquals(i == selected, inner.getChildAt(1).isEnabled());
        }
    }

    @Test
    public void actionsOpenTheirScreensAndShowTheResultOnReturn() {
        battery(60, 300);
        WiFiToolFragment fragment = toolTab();
        WifiFragmentWifiToolBinding b = fragment.getBinding();
        // The host's shadow records intents started for a result, and receiveResult hands the
        // reply back to the screen that started them.
        ShadowActivity host = shadowOf((Activity) fragment.requireActivity());

        b.detailBatteryInfo.tvOptimize.performClick();
        Intent opt = host.getNextStartedActivityForResult().intent;
        assertEquals(BatteryOptActivity.class.getName(), opt.getComponent().getClassName());
        // The level set by battery(60, 300) travels as the int extra power.
        assertEquals(60, opt.getIntExtra("power", 0));
        // The button stays before the result and is hidden after RESULT_OK.
        assertEquals(View.VISIBLE, b.detailBatteryInfo.tvOptimize.getVisibility());
        host.receiveResult(opt, Activity.RESULT_OK, null);
        assertEquals(View.GONE, b.detailBatteryInfo.tvOptimize.getVisibility());

        b.detailBatteryCold.tvColdNow.performClick();
        Intent cold = host.getNextStartedActivityForResult().intent;
        assertEquals(BatteryColdActivity.class.getName(), cold.getComponent().getClassName());
        // The result text starts empty, and only the RESULT_OK reply fills it and hides the
        // button.
        assertEquals("", text(b.detailBatteryCold.tvColdResult));
        host.receiveResult(cold, Activity.RESULT_OK, null);
        assertEquals("电池降温成功", text(b.detailBatteryCold.tvColdResult));
        assertEquals(View.GONE, b.detailBatteryCold.tvColdNow.getVisibility());

        b.detailBatteryRepair.tvRepairNow.performClick();
        Intent repair = host.getNextStartedActivityForResult().intent;
        assertEquals(BatteryRepairActivity.class.getName(), repair.getComponent().getClassName());
        host.receiveResult(repair, Activity.RESULT_OK, null);
        assertEquals("电池修复成功", text(b.detailBatteryRepair.tvRepairResult));
        assertEquals(View.GONE, b.detailBatteryRepair.tvRepairNow.getVisibility());
    }
}
