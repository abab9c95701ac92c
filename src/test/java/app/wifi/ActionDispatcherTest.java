/*
 * Covers a tool tab and five cleaning or battery screens under Robolectric. Each test hosts an
 * activity or fragment, seeds files of exact sizes on emulated external storage with sized, and
 * then reads texts, list counts, started intents and whether files exist. Screens that scan or
 * delete in the background are polled: the test sleeps 20 ms and drains the main looper, up to 50
 * rounds or about one second, until a result shows. The WeChat test chains two screens by feeding
 * the intent the first one starts into the result activity.
 */
package app.wifi;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.relation.together2.R;
import com.solroto.clean.tool.wechat.activity.WechatCleanHomeActivity;
import com.solroto.clean.tool.wechat.activity.WechatCleanResultActivity;
import com.solroto.clean.ui.battery.fragment.BatteryOptimizeFragment;
import com.solroto.clean.ui.main.activity.CleanBigFileActivity;
import com.solroto.clean.ui.main.activity.FileHomeActivity;
import com.solroto.clean.ui.main.fragment.ToolFragment;
import com.solroto.clean.ui.viruskilloverall.VirusKillOverallActivity;

import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActionDispatcherTest {

    @Test
    public void toolTabListsTheTools() {
        // A bare AppCompatActivity hosts the fragment, so only ToolFragment's own view and adapter
        // are involved.
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        ToolFragment tools = new ToolFragment();
        // commitNow attaches the fragment synchronously, so requireView works on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tools).commitNow();

        ListView list = tools.requireView().findViewById(R.id.lv_list);

        assertEquals(5, list.getAdapter().getCount());
        assertEquals("微信清理", list.getAdapter().getItem(0));
    }

    @Test
    public void bigFileScreenShowsBigFilesAndTheirTotal() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        // 12 * 1024 * 1024 = 12,582,912 bytes, which the screen should show as 12.0 MB; the
        // 10-byte note is expected to fall below the big-file cut, leaving one row.
        long big = 12L * 1024 * 1024;
        sized(new File(root, "Movies/film.mp4"), big);
        sized(new File(root, "note.txt"), 10);

        CleanBigFileActivity screen = Robolectric.setupActivity(CleanBigFileActivity.class);
        RecyclerView list = screen.findViewById(R.id.rv_list);
        TextView total = screen.findViewById(R.id.tv_content);
        // Polls while the scan runs off the main thread: each idle delivers posted results to the
        // list, and the loop stops as soon as a row appears.
        for (int i = 0; i < 50 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }

        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("大文件共 12.0 MB", total.getText().toString());
    }

    @Test
    public void virusKillShowsGrantedStorage() {
        // The permission is granted before the activity is created, so the screen sees it during
        // setup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);

        VirusKillOverallActivity screen = Robolectric.setupActivity(VirusKillOverallActivity.class);

        assertEquals("已获得存储权限，可以开始查杀", ((TextView) screen.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void wechatCacheCleanDeletesTheCacheFilesAndShowsTheSize() throws Exception {
        // Only files under the cache folder count toward the total: 100 + 50 = 150 bytes, and the
        // 70-byte image under image2 is left out.
        File wx = new File(Environment.getExternalStorageDirectory(), "tencent/MicroMsg/abc");
        File one = sized(new File(wx, "cache/a/1.tmp"), 100);
        File two = sized(new File(wx, "cache/2.tmp"), 50);
        File image = sized(new File(wx, "image2/p.jpg"), 70);
        WechatCleanHomeActivity screen = Robolectric.setupActivity(WechatCleanHomeActivity.class);
        TextView found = screen.findViewById(R.id.tv_content);
        for (int i = 0; i < 50 && found.length() == 0; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals("缓存垃圾 150 B", found.getText().toString());

        // The action click starts the deletion; the loop below waits until the result screen's
        // intent has been started.
        screen.findViewById(R.id.tv_action).performClick();
        Intent result = null;
        for (int i = 0; i < 50 && result == null; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
            result = shadowOf(screen).getNextStartedActivity();
        }

        // Both cache files are removed, including the one in a nested folder, while the image is
        // kept.
        assertFalse(one.exists() || two.exists());
        assertTrue(image.exists());
        // The freed byte count reaches the result screen as the long extra "data".
        assertEquals(150L, result.getLongExtra("data", 0));
        WechatCleanResultActivity shown = Robolectric.buildActivity(WechatCleanResultActivity.class, result).setup().get();
        // Two seconds of main-looper time run any delayed work the result screen posts before its
        // text is read.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("已清理 150 B", ((TextView) shown.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void tappedTabIsSelected() {
        FileHomeActivity screen = Robolectric.setupActivity(FileHomeActivity.class);
        RecyclerView tabs = screen.findViewById(R.id.rv_list);
        // The tab list is laid out by hand so it has child views to click.
        tabs.measure(1080, 1920);
        tabs.layout(0, 0, 1080, 1920);

        // Child 2 is the third tab; the content label changes to match it, and only that tab is
        // left selected.
        tabs.getChildAt(2).performClick();
        tabs.measure(1080, 1920);
        tabs.layout(0, 0, 1080, 1920);

        assertEquals("音频", ((TextView) screen.findViewById(R.id.tv_content)).getText().toString());
        assertTrue(tabs.getChildAt(2).isSelected());
        assertFalse(tabs.getChildAt(0).isSelected());
        // The tab row's spacing: 16 dp before the first tab, 27 dp after each.
        assertEquals(16, tabs.getChildAt(0).getLeft());
        assertEquals(tabs.getChildAt(0).getRight() + 27, tabs.getChildAt(1).getLeft());
    }

    @Test
    public void optimizingStopsShowingOnceTheScreenIsGone() {
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        BatteryOptimizeFragment fragment = new BatteryOptimizeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TextView progress = fragment.requireView().findViewById(R.id.tv_content);
        fragment.requireView().findViewById(R.id.tv_action).performClick();
        // 200 ms lets the progress text update at least once after the click.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        String shown = progress.getText().toString();

        // Removing the fragment destroys its view; the following 500 ms would run any further
        // progress updates that were still posted.
        host.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));

        assertTrue(shown.startsWith("正在优化 "));
        // The text is unchanged after removal, which shows that updates stop along with the
        // fragment.
        assertEquals(shown, progress.getText().toString());
    }

    /**
     * Creates any missing parent folders, then fixes the file's length with
     * RandomAccessFile.setLength without writing any content. It returns the file so tests can
     * check its existence later.
     */
    static File sized(File file, long length) throws Exception {
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(length);
        }
        return file;
    }
}
