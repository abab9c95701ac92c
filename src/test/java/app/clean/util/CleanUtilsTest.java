/*
 * Checks CleanUtils' formatting on fixed inputs. Sizes step by 1024 to the largest unit under 1024
 * and show three significant digits. Times in "yyyy-MM-dd HH:mm" read as hours, days or months
 * ago. A future time or text that is not a date comes back unchanged.
 */
package app.clean.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** CleanUtils' size and time texts. */
@RunWith(RobolectricTestRunner.class)
public class CleanUtilsTest {

    @Test
    public void fileSizeScalesToTheLargestUnitUnder1024() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("0.00 B", CleanUtils.formatFileSize(context, 0));
        // 1536 / 1024 = 1.5, shown with two decimals so three digits appear.
        assertEquals("1.50 KB", CleanUtils.formatFileSize(context, 1536));
        assertEquals("15.0 MB", CleanUtils.formatFileSize(context, 15L * 1024 * 1024));
        assertEquals("150 GB", CleanUtils.formatFileSize(context, 150L * 1024 * 1024 * 1024));
        // A null context gives an empty string, not a size.
        assertEquals("", CleanUtils.formatFileSize(null, 1536));
    }

    @Test
    public void relativeTimeCountsBackFromNow() {
        long now = System.currentTimeMillis();
        assertEquals("3小时前", CleanUtils.formatRelativeTime(at(now - 3 * 3600_000L)));
        assertEquals("2天前", CleanUtils.formatRelativeTime(at(now - 2 * 86400_000L)));
        // 65 days back reads as 2 months, the months counted whole.
        assertEquals("2月前", CleanUtils.formatRelativeTime(at(now - 65 * 86400_000L)));
        String future = at(now + 86400_000L);
        assertEquals(future, CleanUtils.formatRelativeTime(future));
        assertEquals("yesterday", CleanUtils.formatRelativeTime("yesterday"));
    }

    private static String at(long millis) {
        // The pattern formatRelativeTime parses; minute precision keeps offsets of hours and days
        // exact.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(millis));
    }
}
