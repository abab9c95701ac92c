/*
 * Checks, under Robolectric, what attaching the clean module's content provider to the application
 * does: it stores the application in three context holders, fills the callback registry, creates
 * the default notification channel after a delay and sets the component singletons, and a
 * lifecycle tracker then records started activities. The reset before each test clears those
 * static fields, since they would otherwise keep what an earlier provider start left in them.
 */
package com.solroto.clean;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.pm.ProviderInfo;

import app.clean.bridge.AppContextHolder;
import app.clean.bridge.CleanActionBridge;
import appcontext.ApplicationHolder;
import com.blankj.utilcode.util.Utils;
import components.AppComponents;
import events.CallbackRegistry;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CleanModuleProviderTest {

    /**
     * Resets every static the test asserts on, so the registry count below starts from zero and
     * the tracker and components are built anew.
     */
    @Before
    public void freshProcess() {
        LifecycleTracker.instance = null;
        CallbackRegistry.callbacks.clear();
        AppComponents.database = null;
        AppComponents.pathDatabase = null;
        AppComponents.helper = null;
    }

    @Test
    public void startStoresAppRegistersTrackerAndBridgeThenSetsUpComponents() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);

        // The provider is looked up by its manifest authority, so attachInfo gets the ProviderInfo
        // the platform would pass.
        ProviderInfo info = app.getPackageManager().resolveContentProvider("com.relation.together2.cleanmodule", 0);
        new CleanModuleProvider().attachInfo(app, info);
        // A second attach runs the start again; the assertions below check what the holders and
        // registry contain after both.
        new CleanModuleProvider().attachInfo(app, info);

        assertSame(app, ApplicationHolder.getContext());
        assertSame(app, AppContextHolder.getContext());
        assertSame(app, Utils.getApp());
        assertEquals(2, CallbackRegistry.callbacks.size());
        assertTrue(CallbackRegistry.callbacks.get(0) instanceof CleanActionBridge);
        // At 40 ms of main-looper time the channel is still missing and by 50 ms it exists, so the
        // component setup runs as a delayed post due between those two times.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(40));
        assertNull(notifications.getNotificationChannel("default"));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
        assertNotNull(notifications.getNotificationChannel("default"));
        assertNotNull(AppComponents.helper);
        assertNotNull(AppComponents.database);
        assertNotNull(AppComponents.pathDatabase);

        // An activity started after the provider ran must be the tracker's only entry.
        Activity activity = Robolectric.setupActivity(Activity.class);
        assertEquals(1, LifecycleTracker.instance.activities.size());
        assertSame(activity, LifecycleTracker.instance.activities.get(0));
    }
}
