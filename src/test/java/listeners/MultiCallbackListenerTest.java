/*
 * Builds a JunkCleanModel with memory, cache, ad and uninstall items over real folders on
 * Robolectric's external storage, then runs MultiCallbackListener as an Observable source. It
 * checks the total the source emits, which folders are gone, and the check-all flags written to
 * SharedPreferences. The junk helper gives each item a checked flag and, where a folder is given,
 * that folder's path as its garbage catalog.
 */
package listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Environment;

import com.solroto.clean.CleanModuleProvider;
import com.solroto.clean.model.ScanningResultType;
import com.solroto.clean.tool.qq.activity.QQCleanFileActivityTest;
import com.solroto.clean.ui.main.bean.FirstJunkInfo;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import model.JunkCleanModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MultiCallbackListenerTest {

    static FirstJunkInfo junk(String pkg, long size, boolean checked, File folder) {
        FirstJunkInfo info = new FirstJunkInfo(pkg, 0, size);
        info.setAllchecked(checked);
        info.setGarbageCatalog(folder == null ? null : folder.getPath());
        return info;
    }

    /** The junk clean: checked items are cleaned and counted, ad and uninstall folders go for every item, the flags are stored. */
    @Test
    public void junkCleanDeletesAndCounts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Attaches the clean module's provider to the test application, with the info resolved for
        // its authority, before any cleaning code runs.
        new CleanModuleProvider().attachInfo(app, app.getPackageManager().resolveContentProvider("com.relation.together2.cleanmodule", 0));
        File ext = Environment.getExternalStorageDirectory();
        File cache = new File(ext, "Android/data/a.cache/cache");
        File kept = new File(ext, "Android/data/b.cache/cache");
        // A file in each folder makes it exist, so the later checks show a deletion and not a
        // folder that was never there.
        QQCleanFileActivityTest.write(new File(cache, "x"), 1);
        QQCleanFileActivityTest.write(new File(kept, "y"), 1);
        QQCleanFileActivityTest.write(new File(ext, "c.ad/z"), 1);
        QQCleanFileActivityTest.write(new File(ext, "android/data/d.gone/z"), 1);
        JunkCleanModel model = new JunkCleanModel();
        model.junkMap.put(ScanningResultType.MEMORY_JUNK, new ArrayList<>(Arrays.asList(junk("m.one", 1, true, null), junk("m.two", 2, false, null))));
        model.junkMap.put(ScanningResultType.CACHE_JUNK, new ArrayList<>(Arrays.asList(junk("a.cache", 10, true, cache), junk("b.cache", 20, false, kept))));
        // The ad and uninstall items carry no folder; the checks below expect their folders to be
        // found by package name, under the storage root and under android/data.
        model.junkMap.put(ScanningResultType.AD_JUNK, new ArrayList<>(Arrays.asList(junk("c.ad", 100, false, null))));
        model.junkMap.put(ScanningResultType.UNINSTALL_JUNK, new ArrayList<>(Arrays.asList(junk("d.gone", 1000, true, null))));

        // The first emission is the total: 1 (m.one) + 10 (a.cache) + 100 (c.ad, unchecked but
        // counted) + 1000 (d.gone) = 1011; the unchecked m.two and b.cache add nothing.
        assertEquals(1011L, Observable.create(new MultiCallbackListener(model, 0)).blockingFirst());
        assertFalse(cache.exists());
        assertTrue(kept.exists());
        assertFalse(new File(ext, "c.ad").exists());
        assertFalse(new File(ext, "android/data/d.gone").exists());
        SharedPreferences prefs = app.getSharedPreferences("key_caches_files", 0);
        // Defaults of true and 0 make these reads prove the keys were written, not merely absent.
        assertFalse(prefs.getBoolean("run_is_check_all", true));
        assertFalse(prefs.getBoolean("run_caches_is_check_all", true));
        assertEquals(0.75f, prefs.getFloat("mul_run_caches_custom", 0), 0);
    }
}
