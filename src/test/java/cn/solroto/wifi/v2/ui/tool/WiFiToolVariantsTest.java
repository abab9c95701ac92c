/*
 * Robolectric tests of the battery tool fragment variants 002, 003 and 004, reusing battery(),
 * host() and assertBar() from WiFiToolFragmentTest. Each variant is placed in an activity, its
 * tiles are clicked, and the test checks how the selection is drawn: the content background, the
 * visibility of the tile marks, the wrapper's border or a tint on the mark. Variant 004 reads the
 * module_type string, and FlavourHost lets a test give that string another flavour's value without
 * building that flavour.
 */
package cn.solroto.wifi.v2.ui.tool;

import static cn.solroto.wifi.v2.ui.tool.WiFiToolFragmentTest.assertBar;
import static cn.solroto.wifi.v2.ui.tool.WiFiToolFragmentTest.battery;
import static cn.solroto.wifi.v2.ui.tool.WiFiToolFragmentTest.host;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import cn.solroto.wifi.databinding.WifiFragmentWifiTool002Binding;
import cn.solroto.wifi.databinding.WifiFragmentWifiToolBinding;

import com.relation.together2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WiFiToolVariantsTest {

    /** A host giving the flavour setting module_type the value another flavour's resources hold. */
    public static class FlavourHost extends AppCompatActivity {
        /**
         * Static because Robolectric, not the test, creates the activity. host004 sets it before
         * each setupActivity, and it keeps its value until the next assignment.
         */
        static String moduleType;
        private Resources resources;

        /**
         * The base resources are wrapped once, on the first request, so every later lookup through
         * this activity sees the same override.
         */
        @Override
        public Resources getResources() {
            if (resources == null) {
                Resources base = super.getResources();
                resources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
                    @Override
                    public String getString(int id) {
                        // Only getString(int) with the module_type id is answered from moduleType;
                        // every other id and method goes to the base resources.
                        return id == R.string.module_type ? moduleType : super.getString(id);
                    }
                };
            }
            return resources;
        }
    }

    static ImageView mark(FrameLayout tile) {
        // The mark is the first child inside the tile's first child, the same layout
        // assertSelected relies on.
        return (ImageView) ((ViewGroup) tile.getChildAt(0)).getChildAt(0);
    }

    static int background(View view) {
        // Compares drawables by the resource id Robolectric's shadow records for them, not by
        // their pixels.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void variant002SetsBackgroundPerModeAndSizesBar() {
        battery(50, 250);
        WifiFragmentWifiTool002Binding b = host(new WiFiToolFragment002()).getBinding();
        assertEquals("50%", b.detailBatteryInfo.tvPowerValue.getText().toString());
        assertBar(b.detailBatteryInfo, 50);
        // bgContent starts on the info background and changes with each tile that is clicked.
        assertEquals(R.drawable.bg_battery_info, background(b.bgContent));
        b.batteryCold.performClick();
        assertEquals(R.drawable.bg_battery_cold, background(b.bgContent));
        assertEquals(View.VISIBLE, b.detailBatteryCold.getRoot().getVisibility());
        // The tile's own children show the selection.
        assertTrue(b.batteryCold.getChildAt(1).isEnabled());
        assertFalse(b.batteryInfo.getChildAt(1).isEnabled());
        b.batteryRepair.performClick();
        assertEquals(R.drawable.bg_battery_repair, background(b.bgContent));
    }

    @Test
    public void variant003ShowsTheMarkOnlyOnTheSelectedTile() {
        // Variant 003 uses the main tool binding and shows the mark only on the selected tile.
        WifiFragmentWifiToolBinding b = host(new WiFiToolFragment003()).getBinding();
        assertEquals(View.VISIBLE, mark(b.batteryInfo).getVisibility());
        assertEquals(View.GONE, mark(b.batteryCold).getVisibility());
        b.batteryCold.performClick();
        assertEquals(View.GONE, mark(b.batteryInfo).getVisibility());
        assertEquals(View.VISIBLE, mark(b.batteryCold).getVisibility());
        assertEquals(View.GONE, mark(b.batteryRepair).getVisibility());
    }

    static WifiFragmentWifiToolBinding host004(String moduleType) {
        // Set before the activity is built, so every module_type lookup FlavourHost answers, from
        // the first one on, returns this value.
        FlavourHost.moduleType = moduleType;
        return host(Robolectric.setupActivity(FlavourHost.class), new WiFiToolFragment004()).getBinding();
    }

    @Test
    public void variant004ThisFlavourKeepsTheTilesPlainAndReadsTheLevel() {
        battery(40, 280);
        // Hosted in the launcher, so module_type keeps this build's own value, and the tiles stay
        // plain after a click.
        WifiFragmentWifiToolBinding b = host(new WiFiToolFragment004()).getBinding();
        assertEquals("40%", b.detailBatteryInfo.tvPowerValue.getText().toString());
        // 40% gives 400 minutes, 6 hours 40 minutes, at the same ten minutes per percent as the
        // main tool test.
        assertEquals("6小时40分钟", b.detailBatteryInfo.tvTimeValue.getText().toString());
        assertBar(b.detailBatteryInfo, 40);
        b.batteryCold.performClick();
        // With this build's value, no wrapper background is set and the info mark stays visible
        // after another tile is selected.
        assertNull(b.btnWrapper.getBackground());
        assertEquals(View.VISIBLE, mark(b.batteryInfo).getVisibility());
        assertNull(mark(b.batteryCold).getColorFilter());
    }

    @Test
    public void variant004Wifi007MovesTheBorderAndShowsOnlyTheSelectedMark() {
        WifiFragmentWifiToolBinding b = host004("app:wifi007");
        // The wrapper's border drawable follows the selected tile: one drawable while info is
        // selected, another after repair is clicked.
        assertEquals(R.drawable.border_2_10_4c5695ff, background(b.btnWrapper));
        assertEquals(View.GONE, mark(b.batteryRepair).getVisibility());
        b.batteryRepair.performClick();
        assertEquals(R.drawable.border_2_10_4cffd08c, background(b.btnWrapper));
        assertEquals(View.GONE, mark(b.batteryInfo).getVisibility());
        assertEquals(View.VISIBLE, mark(b.batteryRepair).getVisibility());
    }

    @Test
    public void variant004Wifi006TintsTheSelectedMark() {
        WifiFragmentWifiToolBinding b = host004("app:wifi006");
        b.batteryCold.performClick();
        // PorterDuffColorFilter compares by colour and mode. The selected mark gets white at alpha
        // 100 over its pixels, and the others get alpha 0, which leaves them unchanged.
        assertEquals(new PorterDuffColorFilter(Color.argb(100, 255, 255, 255), PorterDuff.Mode.SRC_ATOP),
                mark(b.batteryCold).getColorFilter());
        assertEquals(new PorterDuffColorFilter(Color.argb(0, 255, 255, 255), PorterDuff.Mode.SRC_ATOP),
                mark(b.batteryInfo).getColorFilter());
        // With this value, selection is shown by the tint alone, and the wrapper gets no border.
        assertNull(b.btnWrapper.getBackground());
    }
}
