/*
 * Checks the virus scan screen's two pages. It opens on the result page; back shows the scan page
 * without finishing, and a second back finishes the activity. A fresh screen finishes at once when
 * its action button is tapped.
 */
package com.solroto.clean.ui.viruskill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.relation.together2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VirusKillActivityTest {

    /** The scan page, then the result with the apps scanned; back returns to the scan page, whose back closes the screen; done closes it. */
    @Test
    public void scanThenResult() {
        Activity screen = Robolectric.setupActivity(VirusKillActivity.class);
        assertEquals("病毒扫描结果", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        // No looper time is advanced, so the result text is already present once setup returns.
        assertEquals("已扫描 1 个应用", ((TextView) screen.findViewById(R.id.tv_content)).getText().toString());
        screen.findViewById(R.id.tv_back).performClick();
        assertEquals("病毒扫描", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        assertFalse(screen.isFinishing());
        screen.findViewById(R.id.tv_back).performClick();
        assertTrue(screen.isFinishing());

        screen = Robolectric.setupActivity(VirusKillActivity.class);
        screen.findViewById(R.id.tv_action).performClick();
        assertTrue(screen.isFinishing());
    }
}
