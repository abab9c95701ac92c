/*
 * Covers the WeChat clean screens by building fake WeChat folders of exact sizes and ages,
 * starting the screens, and checking texts, lists, dialogs and files on disk. Each test attaches
 * the clean module provider first and writes its files with sized. It then uses await to let
 * background work reach the main thread, tapRow to pick list rows by name, and tapDialog to answer
 * the latest dialog. Results are read back through text and through the home presenter's lists and
 * the stored sizes.
 */
package com.solroto.clean.tool.wechat.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.relation.together2.R;
import com.solroto.clean.CleanModuleProvider;

import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WechatCleanScreensTest {
    /**
     * Root of the fake WeChat folder; every test file is created below it.
     */
    private final File wx = new File(Environment.getExternalStorageDirectory(), "tencent/MicroMsg");
    private Application app;

    @Before
    public void provider() {
        app = RuntimeEnvironment.getApplication();
        new CleanModuleProvider().attachInfo(app, app.getPackageManager().resolveContentProvider("com.relation.together2.cleanmodule", 0));
    }

    /**
     * Sets the file to exactly length bytes and backdates its modified time by daysOld days. For
     * example, daysOld 40 subtracts 40 × 86,400,000 ms. Because daysOld is a long, the product is
     * computed in long and does not overflow int.
     */
    private static File sized(File file, long length, long daysOld) throws Exception {
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(length);
        }
        file.setLastModified(System.currentTimeMillis() - daysOld * 24 * 3600 * 1000);
        return file;
    }

    /** Runs the main thread until the background work has shown its result. */
    private static void await(BooleanSupplier shown) throws Exception {
        // Polls up to 100 times with 20 ms sleeps, about 2 s in all, and idles the main looper
        // each time so that posted results are delivered. The final assert fails the test if the
        // condition never held.
        for (int i = 0; i < 100 && !shown.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(shown.getAsBoolean());
    }

    /**
     * The two text overloads read a TextView's text either from an activity or from any view
     * subtree, such as a dialog or a panel.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the list row that starts with {@code name}. */
    private static void tapRow(View root, String name) {
        // The list is measured and laid out by hand so its rows exist as children. Every row is
        // cast to TextView, and the first row whose text starts with name is clicked. If no row
        // matches, an AssertionError names the missing row.
        RecyclerView list = root.findViewById(R.id.rv_list);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = (TextView) list.getChildAt(i);
            if (row.getText().toString().startsWith(name)) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("No row " + name);
    }

    private static boolean dialogShown() {
        // Only the most recent dialog is checked; null means no dialog was ever shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }

    private static void tapDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        // Idling the looper after the tap lets the dismissal and any posted work take effect
        // before the next assertion.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void homeCountsImageAndVideoCachesAndAddsThemToTheStoredSizes() throws Exception {
        // Writes two images in separate subfolders, aged 1 and 40 days, and a 10-day-old video.
        // The asserts expect the 1024-byte image in imgCacheList1, the 2048-byte image in
        // imgCacheList3 and the video in videoCacheList2.
        sized(new File(wx, "acc/image2/a/1.jpg"), 1024, 1);
        sized(new File(wx, "acc/image2/b/2.jpg"), 2048, 40);
        sized(new File(wx, "acc/video/v.mp4"), 4096, 10);
        SharedPreferences prefs = app.getSharedPreferences("key_caches_files", 0);
        // Seeds the stored sizes so the test can check that the scan adds to them. The expected
        // totals are 1000 + 1024 + 2048 = 4072 for images and 500 + 4096 = 4596 for video.
        prefs.edit().putLong("wx_cache_size_img", 1000).putLong("wx_cache_size_video", 500).apply();

        WechatCleanHomeActivity home = Robolectric.setupActivity(WechatCleanHomeActivity.class);
        // Waits until the image size text is filled, then gives 600 ms more of looper time.
        await(() -> !text(home, R.id.tv_img_size).isEmpty());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));

        // The shown figures count only the scanned bytes, not the seeded stored values. Images are
        // 1024 + 2048 = 3072 B, shown as 3.000KB, and the video is 4096 B, shown as 4.000KB.
        assertEquals("3.000KB", text(home, R.id.tv_img_size));
        assertEquals("4.000KB", text(home, R.id.tv_video_size));
        assertEquals(1024, home.mPresenter.getTotalSize(home.mPresenter.imgCacheList1));
        assertEquals(2048, home.mPresenter.getTotalSize(home.mPresenter.imgCacheList3));
        assertEquals(4096, home.mPresenter.getTotalSize(home.mPresenter.videoCacheList2));
        assertEquals(1000 + 1024 + 2048, prefs.getLong("wx_cache_size_img", 0));
        assertEquals(500 + 4096, prefs.getLong("wx_cache_size_video", 0));
    }

    @Test
    public void voiceFilesAreDeletedOnlyOnceTheUserAgrees() throws Exception {
        // One voice file sits in a subfolder and one directly in voice2. Only the first is
        // checked, so the second must survive.
        File one = sized(new File(wx, "acc/voice2/a/1.amr"), 100, 0);
        File two = sized(new File(wx, "acc/voice2/2.amr"), 50, 0);
        WechatCleanAudActivity screen = Robolectric.setupActivity(WechatCleanAudActivity.class);
        View root = screen.findViewById(android.R.id.content);
        tapRow(root, "1.amr");

        // The first action tap opens a confirm dialog naming one file. Cancel must close it and
        // leave the file on disk.
        screen.findViewById(R.id.tv_action).performClick();
        assertEquals("删除选中的 1 个文件？", text(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), R.id.tv_message));
        tapDialog(R.id.tv_cancel);
        assertFalse(dialogShown());
        assertTrue(one.exists());

        screen.findViewById(R.id.tv_action).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        // Confirming starts the delete; the wait ends when no dialog is showing.
        tapDialog(R.id.tv_ok);
        await(() -> !dialogShown());

        // Because the latest dialog is a different one, a further dialog appeared after the
        // confirm dialog, and it too has closed by now.
        assertNotSame(ask, ShadowDialog.getLatestDialog());
        assertFalse(one.exists());
        assertTrue(two.exists());
        // Only the 50-byte file remains, so both the summary and the adapter count drop to one.
        assertEquals("1 个语音文件，共 50.0 B", text(screen, R.id.tv_content));
        assertEquals(1, screen.adapter.getItemCount());
    }

    @Test
    public void receivedFilesAreDeletedOnceTheUserAgrees() throws Exception {
        // Received files live in the Download folder; only report.pdf is checked and confirmed.
        File report = sized(new File(wx, "Download/report.pdf"), 300, 0);
        File notes = sized(new File(wx, "Download/notes.txt"), 20, 0);
        WechatCleanFileActivity screen = Robolectric.setupActivity(WechatCleanFileActivity.class);
        tapRow(screen.findViewById(android.R.id.content), "report.pdf");

        screen.findViewById(R.id.tv_action).performClick();
        tapDialog(R.id.tv_ok);
        await(() -> !dialogShown());

        assertFalse(report.exists());
        assertTrue(notes.exists());
        assertEquals("1 个文件，共 20.0 B", text(screen, R.id.tv_content));
    }

    @Test
    public void chatImagesAreListedNewestFirst() throws Exception {
        // Writes a nine-day-old image, a one-day-old image and a video. Only the two images are
        // expected on the files panel.
        sized(new File(wx, "acc/image2/a/old.jpg"), 1000, 9);
        sized(new File(wx, "acc/image2/b/new.jpg"), 500, 1);
        sized(new File(wx, "acc/video/v.mp4"), 70, 1);

        WechatCleanHomeActivity home = Robolectric.setupActivity(WechatCleanHomeActivity.class);
        View files = home.findViewById(R.id.fl_files);
        // Waits until no dialog is showing and the panel summary starts with the count 2.
        await(() -> !dialogShown() && text(files, R.id.tv_content).startsWith("2"));

        // The two images total 1000 + 500 = 1500 B, shown as 1.46 KB because 1500 / 1024 ≈ 1.46.
        // The one-day-old new.jpg must be the first row.
        assertEquals("2 张聊天图片，共 1.46 KB", text(files, R.id.tv_content));
        RecyclerView list = files.findViewById(R.id.rv_list);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        assertTrue(((TextView) list.getChildAt(0)).getText().toString().startsWith("new.jpg"));
    }

    @Test
    public void checkedChatImagesAreDeletedFromDiskAndList() throws Exception {
        // Two images of 100 and 200 bytes. Checking 1.jpg and deleting it must leave one image of
        // 200 B.
        File image = sized(new File(wx, "acc/image2/a/1.jpg"), 100, 0);
        sized(new File(wx, "acc/image2/a/2.jpg"), 200, 1);
        WechatCleanHomeActivity home = Robolectric.setupActivity(WechatCleanHomeActivity.class);
        View files = home.findViewById(R.id.fl_files);
        await(() -> text(files, R.id.tv_content).startsWith("2"));
        tapRow(files, "1.jpg");

        files.findViewById(R.id.tv_delete).performClick();
        // No dialog is answered here; the wait ends when the count falls to 1.
        await(() -> text(files, R.id.tv_content).startsWith("1"));

        assertFalse(image.exists());
        assertEquals("1 张聊天图片，共 200 B", text(files, R.id.tv_content));
    }

    @Test
    public void exportCopiesTheCheckedImagesWithItsProgressThenClosesTheDialog() throws Exception {
        sized(new File(wx, "acc/image2/a/1.jpg"), 3000, 0);
        sized(new File(wx, "acc/image2/a/2.jpg"), 200, 1);
        WechatCleanHomeActivity home = Robolectric.setupActivity(WechatCleanHomeActivity.class);
        View files = home.findViewById(R.id.fl_files);
        await(() -> text(files, R.id.tv_content).startsWith("2"));
        tapRow(files, "1.jpg");

        // Export shows a dialog at once, and the copy is finished when that dialog closes.
        files.findViewById(R.id.tv_export).performClick();
        assertTrue(dialogShown());
        await(() -> !dialogShown());

        // Only the checked 3000-byte image is copied into Pictures/WeChat, at its full length, and
        // the panel then reports 100%.
        File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "WeChat/1.jpg");
        assertEquals(3000, copy.length());
        assertFalse(new File(copy.getParentFile(), "2.jpg").exists());
        assertEquals("已导出 100%", text(files, R.id.tv_content));
    }
}
