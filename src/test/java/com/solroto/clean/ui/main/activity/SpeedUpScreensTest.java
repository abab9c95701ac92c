/*
 * Exercises the phone speed-up, super-power and net-speed screens against a faked device. Setup
 * gives ActivityManager 4 GiB total and 1 GiB free memory, plus one other running process. The
 * speed-up tests start PhoneCleanActivity with autoClick and advance the main looper by the
 * animation's duration. They then check the stopped package, the stored clean count and the finish
 * page; one of these tests destroys the screen first. Other tests cover the offline row, the
 * super-power count and the net-speed count.
 */
package com.solroto.clean.ui.main.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.solroto.clean.CleanModuleProvider;
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;
import com.solroto.clean.ui.main.widget.AccessAnimView;
import java.time.Duration;
import java.util.Collections;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SpeedUpScreensTest {
    private Application app;
    private ActivityManager manager;

    @Before
    public void device() {
        app = RuntimeEnvironment.getApplication();
        new CleanModuleProvider().attachInfo(app, app.getPackageManager().resolveContentProvider("com.relation.together2.cleanmodule", 0));
        manager = app.getSystemService(ActivityManager.class);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 4L << 30 is 4 GiB and 1L << 30 is 1 GiB. The 3 GiB difference matches the 3.0 GB the
        // speed-up screen is asserted to show.
        memory.totalMem = 4L << 30;
        memory.availMem = 1L << 30;
        shadowOf(manager).setMemoryInfo(memory);
        // A single foreign process with pid 4242. The screens are expected to list it once and
        // stop it as a background package.
        ActivityManager.RunningAppProcessInfo other = new ActivityManager.RunningAppProcessInfo("com.example.other", 4242, new String[] {"com.example.other"});
        shadowOf(manager).setProcesses(Collections.singletonList(other));
    }

    /**
     * Reads the clean counter from the shared preferences file, defaulting to 0 when nothing has
     * been stored.
     */
    private int cleans() {
        return app.getSharedPreferences("key_caches_files", 0).getInt("clean_num", 0);
    }

    @Test
    public void speedUpStopsAppsCountsTheCleanAndShowsTheFinishPage() {
        PhoneCleanActivity activity = Robolectric.buildActivity(PhoneCleanActivity.class,
                new Intent(app, PhoneCleanActivity.class).putExtra("autoClick", true)).setup().get();
        AccessAnimView anim = activity.acceview;
        assertEquals("3.0", activity.tv_size.getText().toString());
        assertEquals("GB", activity.tv_gb.getText().toString());
        assertEquals(1, activity.recycle_view.getAdapter().getItemCount());
        assertEquals("com.example.other", shadowOf(manager).getBackgroundPackage());

        // Advancing exactly AccessAnimView.DURATION runs the animation to its end. After that the
        // clean is counted, the scan layer is hidden, the lottie view stops, and the finish page
        // opens with the same 3.0 GB figure.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(AccessAnimView.DURATION));

        assertEquals(1, cleans());
        assertEquals(View.GONE, anim.scanLayout.getVisibility());
        assertFalse(anim.lottieView.isAnimating());
        Intent finish = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewCleanFinishPlusActivity.class.getName(), finish.getComponent().getClassName());
        assertEquals("3.0", finish.getStringExtra("num"));
        assertEquals("GB", finish.getStringExtra("unit"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closingDuringSpeedUpStillCountsButShowsNoFinishPage() {
        ActivityController<PhoneCleanActivity> screen = Robolectric.buildActivity(PhoneCleanActivity.class,
                new Intent(app, PhoneCleanActivity.class).putExtra("autoClick", true)).create();
        assertEquals(0, cleans());
        // Destroying right after create ends the screen before the animation completes. Once the
        // duration passes the count still rises to 1, but no finish page is started.
        screen.destroy();

        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(AccessAnimView.DURATION));

        assertEquals(1, cleans());
        assertNull(shadowOf(screen.get()).getNextStartedActivity());
    }

    @Test
    public void netErrorRowShowsOfflineAndTapChecksAgain() {
        PhoneCleanActivity activity = Robolectric.setupActivity(PhoneCleanActivity.class);
        assertEquals(View.GONE, activity.mLayoutNetError.getVisibility());
        assertEquals(0, cleans());

        // Clearing the active network makes the device look offline, and tapping the row runs the
        // check again so the row becomes visible.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        activity.mLayoutNetError.performClick();

        assertEquals(View.VISIBLE, activity.mLayoutNetError.getVisibility());
    }

    @Test
    public void superPowerStopsBackgroundAppsAndShowsHowMany() {
        PhoneSuperPowerActivity activity = Robolectric.buildActivity(PhoneSuperPowerActivity.class,
                new Intent(app, PhoneSuperPowerActivity.class).putExtra("autoClick", true)).setup().get();

        // Super power reports the number of stopped apps, 1 here, with an app-count unit instead
        // of a size.
        assertEquals("com.example.other", shadowOf(manager).getBackgroundPackage());
        Intent finish = shadowOf(activity).getNextStartedActivity();
        assertEquals("1", finish.getStringExtra("num"));
        assertEquals("个应用", finish.getStringExtra("unit"));
    }

    @Test
    public void netSpeedCountsToFullAndStopsItsAnimation() {
        NetWorkActivity activity = Robolectric.setupActivity(NetWorkActivity.class);

        // Two seconds of looper time is enough for the count to reach 100% and the animation to
        // stop.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));

        assertEquals("100%", activity.mNumTv.getText().toString());
        assertFalse(activity.mLottieAnimationView.isAnimating());
    }
}
