/*
 * Drives the GIF-maker cache-cleaning screen on a Device whose external storage holds the files
 * named in its lines. A scan fills in the sizes of two shares, taps toggle them, and the clean
 * button deletes the cache and opens a result screen, or opens a finish screen when nothing was
 * found. Before each test the clean module provider is started and ButterKnife's click debouncer
 * is switched back on. Each screen then waits 1.5 s of main-looper time so the scan has reported
 * before any tap.
 */
package com.solroto.clean.tool.gifmaker.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.relation.together2.Device;
import com.relation.together2.R;
import com.solroto.clean.CleanModuleProvider;
import com.solroto.clean.tool.wechat.activity.WechatCleanResultActivity;
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GifShowActivityTest {
    /**
     * The cache folder is relative to the external storage root. Its two files of 7340032 and
     * 3145728 bytes are 7 and 3 times 1048576, so the scan totals 10485760 bytes, shown as 10.0
     * MB.
     */
    private static final String CACHE = "Android/data/com.smile.gifmaker/cache";
    /** 7 MB and 3 MB: a 10.0 MB cache. */
    private static final String TEN_MB = "file " + CACHE + "/a.jpg 7340032\nfile " + CACHE + "/video/b.mp4 3145728";
    private Application app;

    @Before
    public void provider() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Starts the clean module as the platform would at process start, before any activity is
        // built.
        new CleanModuleProvider().attachInfo(app, app.getPackageManager().resolveContentProvider("com.relation.together2.cleanmodule", 0));
        enableClicks();
    }

    /**
     * ButterKnife's click debouncer is one static switch turned back on by a main-thread post; a
     * test that ended before that post ran leaves it off for the next test.
     */
    public static void enableClicks() throws Exception {
        // The switch is a private static field, so it is opened by reflection, and setBoolean with
        // a null target writes the static value.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * Seeds the files, takes the screen through setup, then runs 1.5 s of delayed main-thread work
     * so the scan result is shown.
     */
    private GifShowActivity scanned(String device) {
        Device.of(device);
        GifShowActivity activity = Robolectric.buildActivity(GifShowActivity.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        return activity;
    }

    /**
     * Clicks, then runs the main-thread work due now, so the handlers and anything they posted
     * finish before the assertions.
     */
    private void tap(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void scanSpinsTheRingsThenShowsTheSizeAndItsShares() {
        Device.of(TEN_MB);
        // Only create has run so far, yet both rings already spin, so the scan starts before the
        // screen is shown.
        ActivityController<GifShowActivity> screen = Robolectric.buildActivity(GifShowActivity.class).create();
        GifShowActivity activity = screen.get();
        assertTrue(activity.roundAnim1.isStarted() && activity.roundAnim3.isStarted());

        screen.start().resume().visible();
        // Once 1.5 s has passed the scan is over: the rings have stopped, the scanning line is
        // hidden and the results are shown.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));

        assertFalse(activity.roundAnim1.isStarted() || activity.roundAnim3.isStarted());
        assertEquals("10.0", activity.tvGabsize.getText().toString());
        assertEquals("MB", activity.tvGb.getText().toString());
        assertEquals("已选：7.0MB", activity.tvGarbageSize1.getText().toString());
        assertEquals("已选：3.0MB", activity.tvGarbageSize2.getText().toString());
        assertEquals("已经选择：10.0MB", activity.tvSelectSize.getText().toString());
        assertEquals(View.GONE, activity.lineSming.getVisibility());
        assertEquals(View.VISIBLE, activity.llScannerResult.getVisibility());
    }

    @Test
    public void eachShareTogglesTheSelectionAndTheCleanButton() {
        GifShowActivity activity = scanned(TEN_MB);

        // Unselecting the 7 MB share leaves only the 3145728-byte share. The clean button shows it
        // with three decimals, while the selection label uses one.
        tap(activity.tvSelect1);
        assertEquals("已经选择：3.0MB", activity.tvSelectSize.getText().toString());
        assertEquals("清理 3.000MB", activity.tvDelete.getText().toString());
        assertTrue(activity.tvDelete.isEnabled());

        tap(activity.tvSelect2);
        // With both shares off the total is zero bytes and the clean button is disabled.
        assertEquals("已经选择：0.0B", activity.tvSelectSize.getText().toString());
        assertFalse(activity.tvDelete.isEnabled());

        tap(activity.tvSelect1);
        assertEquals("已经选择：7.0MB", activity.tvSelectSize.getText().toString());
        // The stored selection equals the 10485760-byte total times 0.7f, cast to long, not the
        // file's own 7340032 bytes.
        assertEquals((long) (10485760 * 0.7f), activity.selectSize);
        assertTrue(activity.tvDelete.isEnabled());
    }

    @Test
    public void cleanDeletesTheCacheAndShowsTheSelectedSizeOnTheResultScreen() {
        GifShowActivity activity = scanned(TEN_MB);
        // Turning off the 3 MB share leaves the 7 MB one selected.
        tap(activity.tvSelect2);

        tap(activity.tvDelete);

        // The whole cache folder is gone, including the file of the share that was not selected.
        assertFalse(new File(Environment.getExternalStorageDirectory(), CACHE).exists());
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(WechatCleanResultActivity.class.getName(), result.getComponent().getClassName());
        // The result screen gets the stored selection as the long extra named data, computed the
        // same way as in the toggle test.
        assertEquals((long) (10485760 * 0.7f), result.getLongExtra("data", 0));
        assertEquals(app.getString(R.string.tool_gif_show_clear), result.getStringExtra("title"));
        assertTrue(activity.isFinishing());
        // A positive clean time in the preferences records that the clean ran.
        assertTrue(app.getSharedPreferences("key_caches_files", 0).getLong("gif_show_clean_time", 0) > 0);
    }

    @Test
    public void anEmptyCacheFinishesOnTheFinishPageUnderThisToolsTitle() {
        // With no files the scan finds nothing and the button reads "完成" (done) instead of a size.
        GifShowActivity activity = scanned("");
        assertEquals("完成", activity.tvDelete.getText().toString());

        tap(activity.tvDelete);

        // An empty cache skips the result screen and opens the finish page under the same tool
        // title.
        Intent finish = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewCleanFinishPlusActivity.class.getName(), finish.getComponent().getClassName());
        assertEquals(app.getString(R.string.tool_gif_show_clear), finish.getStringExtra("title"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backClosesTheScreen() {
        GifShowActivity activity = scanned(TEN_MB);

        tap(activity.findViewById(R.id.iv_back));

        assertTrue(activity.isFinishing());
    }
}
