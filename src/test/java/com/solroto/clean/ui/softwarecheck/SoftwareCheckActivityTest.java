/*
 * Opens the software check screen the way the tool launcher does. The launcher's start call
 * records an intent on the application, and that exact intent is used to build the activity. The
 * test then checks the title, that the content begins with this app's own package name, and that
 * back finishes the screen.
 */
package com.solroto.clean.ui.softwarecheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import com.relation.together2.R;

import launcher.ToolLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SoftwareCheckActivityTest {

    /** Opened as the tool launcher opens it: the checking page's title bar over the installed apps; its back closes the screen. */
    @Test
    public void checkingPageOverTheApps() {
        Application app = RuntimeEnvironment.getApplication();
        ToolLauncher.INSTANCE.startSoftwareCheck(app);
        // getNextStartedActivity hands back the intent the launcher fired, so whatever the
        // launcher put in it reaches the activity.
        Activity screen = Robolectric.buildActivity(SoftwareCheckActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals("软件检测", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(((TextView) screen.findViewById(R.id.tv_content)).getText().toString().startsWith(app.getPackageName()));
        screen.findViewById(R.id.tv_back).performClick();
        assertTrue(screen.isFinishing());
    }
}
