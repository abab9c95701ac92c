/*
 * Drives MainActivity through Robolectric lifecycle steps and checks the ForegroundTracker held by
 * ActivityStack. It checks the activity list the tracker keeps, its background flag, and the
 * resume and foreground-change calls it makes to listeners. One listener is added before and
 * removed after each test, and it records what it hears in two lists. The tracker's fields are
 * reset first, so each test starts with no activities and the app in the background.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.relation.together2.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The foreground tracker the app registers at its start follows the launcher in and out. */
@RunWith(RobolectricTestRunner.class)
public class ForegroundTrackerTest {
    /**
     * The tracker the app itself uses, so its fields are reset in listen.
     */
    private final ForegroundTracker tracker = ActivityStack.tracker;
    private final List<Boolean> changes = new ArrayList<>();
    private final List<Activity> resumed = new ArrayList<>();
    private final ForegroundListener listener = new ForegroundListener() {
        @Override
        public void onActivityResumed(Activity activity) {
            resumed.add(activity);
        }

        @Override
        public void onForegroundChanged(boolean isForeground) {
            changes.add(isForeground);
        }
    };

    @Before
    public void listen() {
        // the tracker is static: other tests of this JVM may have left activities counted
        tracker.activities.clear();
        // With the counters zeroed and isBackground true, the first started activity is reported
        // as coming to the foreground.
        tracker.startedCount = 0;
        tracker.configChanges = 0;
        tracker.isBackground = true;
        tracker.listeners.add(listener);
    }

    @After
    public void stopListening() {
        tracker.listeners.remove(listener);
    }

    @Test
    public void launcherInAndOutDispatchesForegroundThenBackground() {
        ActivityController<MainActivity> launcher = Robolectric.buildActivity(MainActivity.class).setup();
        assertFalse(tracker.isBackground);
        assertSame(launcher.get(), tracker.activities.getLast());
        assertEquals(List.of(launcher.get()), resumed);

        // Stopping the only started activity puts the tracker in the background and adds false
        // after the earlier true.
        launcher.pause().stop();
        assertTrue(tracker.isBackground);
        assertEquals(List.of(true, false), changes);

        launcher.destroy();
        // Destroying the activity removes it from the tracker's list.
        assertTrue(tracker.activities.isEmpty());
    }

    @Test
    public void configurationChangeStaysInForeground() {
        ActivityController<MainActivity> launcher = Robolectric.buildActivity(MainActivity.class).setup();
        // Recreating stops and starts the activity again, yet no background change is reported:
        // changes keeps only the true from the launch.
        launcher.recreate();
        assertFalse(tracker.isBackground);
        assertEquals(List.of(true), changes);
    }
}
