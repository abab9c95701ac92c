/*
 * Drives the TikTok cache clean screen. A 2048-byte file is placed in the app's cache folder and
 * the activity is created, and its scan animation is checked. The main looper is then advanced so
 * the scan can finish, and the delete button is tapped. Finally the test checks that the folder is
 * gone, that the result screen was started with the freed byte count and the tool title, and that
 * a clean time was stored.
 */
package com.solroto.clean.tool.tiktok.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.relation.together2.Device;
import com.relation.together2.R;
import com.solroto.clean.CleanModuleProvider;
import com.solroto.clean.tool.gifmaker.activity.GifShowActivityTest;
import com.solroto.clean.tool.wechat.activity.WechatCleanResultActivity;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TikTokCleanActivityTest {
    /**
     * Path relative to the external storage root. It is used both to place the test file and to
     * check that cleaning removed the whole folder.
     */
    private static final String CACHE = "Android/data/com.ss.android.ugc.aweme/cache";

    @Test
    public void scansThroughItsPresenterAndCleanDeletesTheCache() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Attaches CleanModuleProvider to the test application using the provider info resolved
        // for its authority. This happens before any screen is created.
        new CleanModuleProvider().attachInfo(app, app.getPackageManager().resolveContentProvider("com.relation.together2.cleanmodule", 0));
        GifShowActivityTest.enableClicks();
        // The spec names one file under CACHE. Its 2048 is the byte count that the result extra is
        // later expected to carry.
        Device.of("file " + CACHE + "/a 2048");
        ActivityController<TikTokCleanActivity> screen = Robolectric.buildActivity(TikTokCleanActivity.class).create();
        TikTokCleanActivity activity = screen.get();
        // Only create has run at this point, so both round animations must already be running
        // before the scan completes.
        assertTrue(activity.roundAnim1.isStarted() && activity.roundAnim3.isStarted());

        screen.start().resume().visible();
        // 1500 ms of main-looper time lets the scan finish. The first animation stops, and 2048
        // bytes show as 2.0 with unit KB.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertFalse(activity.roundAnim1.isStarted());
        assertEquals("2.0", activity.tvGabsize.getText().toString());
        assertEquals("KB", activity.tvGb.getText().toString());
        assertEquals("已选：1.4KB", activity.tvGarbageSize1.getText().toString());
        assertEquals(View.VISIBLE, activity.llScannerResult.getVisibility());

        activity.tvDelete.performClick();

        assertFalse(new File(Environment.getExternalStorageDirectory(), CACHE).exists());
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(WechatCleanResultActivity.class.getName(), result.getComponent().getClassName());
        // The freed size travels in the data extra as a long. The default of 0 would make this
        // assert fail if the extra were missing.
        assertEquals(2048, result.getLongExtra("data", 0));
        assertEquals(app.getString(R.string.tool_tik_tok_clear), result.getStringExtra("title"));
        assertTrue(app.getSharedPreferences("key_caches_files", 0).getLong("tik_tok_clean_time", 0) > 0);
    }
}
