/*
 * Checks that the junk scanner walks per-package folders under a root and reports only packages
 * whose cache folder holds files. It sums file sizes across nested cache folders. TemporaryFolder
 * gives each run a fresh, empty root.
 */
package app.scan;

import static org.junit.Assert.assertEquals;

import com.solroto.clean.tool.qq.activity.QQCleanFileActivityTest;
import com.solroto.clean.ui.main.bean.FirstJunkInfo;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JunkScanTaskTest {
    @Rule
    public TemporaryFolder root = new TemporaryFolder();

    @Test
    public void findsOnlyAppsWithCacheFilesWithTheCacheSize() throws IOException {
        // com.a has cache files of sizes 30 (nested) and 12 plus a 500-size file outside cache;
        // com.b has an empty cache and com.c has no cache. That yields one entry, com.a, with 30 +
        // 12 = 42.
        QQCleanFileActivityTest.write(new File(root.getRoot(), "com.a/cache/x/1.tmp"), 30);
        QQCleanFileActivityTest.write(new File(root.getRoot(), "com.a/cache/2.tmp"), 12);
        QQCleanFileActivityTest.write(new File(root.getRoot(), "com.a/files/keep.db"), 500);
        new File(root.getRoot(), "com.b/cache").mkdirs();
        QQCleanFileActivityTest.write(new File(root.getRoot(), "com.c/files/keep.db"), 7);

        List<FirstJunkInfo> junk = new JunkScanTask(root.getRoot()).junkScanner.scanJunk();

        assertEquals(1, junk.size());
        assertEquals("com.a", junk.get(0).getAppPackageName());
        assertEquals(42, junk.get(0).getTotalSize());
    }
}
