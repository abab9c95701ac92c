/*
 * Tests click handlers that act on the clicked item: wifi details, process rows, white-list rows
 * and emoji cells. It also holds static helpers that other dispatcher tests reuse. process builds
 * a running-process record, host puts an adapter into a RecyclerView inside a fresh activity, and
 * layOut forces measure and layout so children exist.
 */
package app.ui.listener;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.solroto.wifi.ui.WifiDetailActivity;

import com.relation.together2.R;
import com.solroto.clean.ui.clean.activity.SpeedUpResultActivity;
import com.solroto.clean.ui.main.adapter.WhiteListInstallPackageAdapter;
import com.solroto.clean.ui.main.bean.AppInfoBean;
import com.solroto.widget.emoji.EmojiPanel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import model.WifiDataItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BinaryClickDispatcherTest {

    @Test
    public void wifiDetailsButtonShowsLevelAndSecurity() {
        // The scan result carries only an SSID; the item gives level 3 and security NONE, which
        // the screen must show as 3/4 and as its display word.
        ScanResult scan = new ScanResult();
        scan.SSID = "Home";
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WifiDetailActivity.class)
                .putExtra("wifi_data", new WifiDataItem(0, scan, 3, "NONE"));
        WifiDetailActivity detail = Robolectric.buildActivity(WifiDetailActivity.class, open).setup().get();

        detail.findViewById(R.id.tv_action).performClick();

        assertEquals("Home", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("信号强度 3/4\n加密方式 无", ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void processRowTapUnchoosesOnlyThatProcess() {
        ActivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class);
        shadowOf(manager).setProcesses(Arrays.asList(process("com.demo"), process("com.demo:push")));
        SpeedUpResultActivity speedUp = Robolectric.setupActivity(SpeedUpResultActivity.class);
        RecyclerView list = speedUp.findViewById(R.id.rv_list);
        layOut(list);

        // The idle lets the row update run and the second layOut rebinds the rows. Tapping row 1
        // must uncheck it while row 2 stays checked.
        list.getChildAt(1).performClick();
        shadowOf(getMainLooper()).idle();
        layOut(list);

        assertFalse(((CheckedTextView) list.getChildAt(1)).isChecked());
        assertTrue(((CheckedTextView) list.getChildAt(2)).isChecked());
    }

    @Test
    public void whiteListTapTakesAppOffTheList() {
        WhiteListInstallPackageAdapter adapter = new WhiteListInstallPackageAdapter();
        // Two apps: tapping row 0 must remove Demo and leave Other as the only item.
        adapter.items.add(new AppInfoBean("Demo", "com.demo"));
        adapter.items.add(new AppInfoBean("Other", "com.other"));
        RecyclerView list = host(adapter);

        list.getChildAt(0).performClick();

        assertEquals(1, adapter.items.size());
        assertEquals("com.other", adapter.items.get(0).packageName);
    }

    @Test
    public void emojiTapReportsItsText() {
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        EmojiPanel panel = new EmojiPanel(host, null);
        List<String> picked = new ArrayList<>();
        panel.setOnEmojiClickListener(picked::add);

        // The listener receives the emoji text itself; child 4 is expected to give the thumbs-up.
        panel.getChildAt(4).performClick();

        assertEquals(Arrays.asList("👍"), picked);
    }

    /**
     * Only processName is set; the other fields keep the defaults of the no-argument constructor.
     */
    static ActivityManager.RunningAppProcessInfo process(String name) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        info.processName = name;
        return info;
    }

    /**
     * The list is the activity's whole content and is laid out before returning, so callers can
     * click children at once.
     */
    static RecyclerView host(RecyclerView.Adapter<?> adapter) {
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        host.setContentView(list);
        layOut(list);
        return list;
    }

    /**
     * Raw 1080 and 1920 have no mode bits, so as MeasureSpecs they mean UNSPECIFIED with those
     * sizes; layout then fixes the bounds at 1080 × 1920.
     */
    static void layOut(RecyclerView list) {
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
    }
}
