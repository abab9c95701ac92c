/*
 * Tests two set-up paths against the Robolectric application. In the first, a tool fragment reads
 * the sticky battery broadcast, sizes a level bar and shows the level and temperature. In the
 * second, SwitchRunnable run directly creates a notification channel and database files.
 */
package app.events;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.database.Cursor;
import android.os.BatteryManager;

import androidx.appcompat.app.AppCompatActivity;

import appcontext.ApplicationHolder;
import cn.solroto.wifi.databinding.WifiLayoutBatteryInfoBinding;
import cn.solroto.wifi.v2.ui.tool.WiFiToolFragment003;
import components.AppComponents;
import display.DisplayUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SwitchRunnableTest {

    @Test
    public void batteryReadingSizesToolScreenBatteryBar() {
        Application app = RuntimeEnvironment.getApplication();
        // The sticky broadcast is sent before the fragment is added so the fragment's read finds
        // these extras. They give level 45 of scale 100 and a temperature of 312 in tenths of a
        // degree Celsius.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 45)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 312));
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        WiFiToolFragment003 fragment = new WiFiToolFragment003();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Idles so posted layout work runs and the bar heights are final before they are read.
        shadowOf(getMainLooper()).idle();

        WifiLayoutBatteryInfoBinding info = fragment.getBinding().detailBatteryInfo;
        // The power bar fills 45% of the background height less 32 dp: a usable span of 232 px
        // gives (int)(0.45 × 232) = 104 px.
        int usable = info.bgBattery.getHeight() - DisplayUtils.dp2px(32);
        assertTrue(usable > 0);
        assertEquals((int) (0.45f * usable), info.bgPower.getHeight());
        assertEquals("45%", info.tvPowerValue.getText().toString());
        // 312 tenths of a degree shows as 31.2.
        assertEquals("31.2℃", fragment.getBinding().detailBatteryCold.tvTempValue.getText().toString());
    }

    @Test
    public void componentSetupCreatesChannelAndBothDatabases() {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationHolder.application = app;

        // run is called on the test thread rather than started on another, so its results can be
        // checked straight after.
        new SwitchRunnable(new AppComponents(), app, 2).run();

        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("default"));
        // Each COUNT query returns one row even for an empty table, so moveToFirst succeeding only
        // proves both tables exist.
        try (Cursor records = AppComponents.database.query("SELECT COUNT(*) FROM clean_record", null);
             Cursor paths = AppComponents.pathDatabase.query("SELECT COUNT(*) FROM clean_path", null)) {
            assertTrue(records.moveToFirst() && paths.moveToFirst());
        }
        assertTrue(app.getDatabasePath("convert0617.db").exists());
    }
}
