package scanner;

import android.os.Environment;

import com.solroto.clean.ui.main.bean.FileChildEntity;
import com.solroto.clean.ui.main.bean.FileTitleEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Scans WeChat's folder on the external storage: its chat images, chat videos, voice messages and cache. */
public final class WxScanner {

    /** Told after each account folder and once the scan is done. */
    public interface ScanCallback {
        void onProgress();

        void onFinish();
    }

    /** The last scan's files in WeChat's image2, video, voice2 and cache folders. */
    public static FileTitleEntity imageGroup = new FileTitleEntity("image2");
    public static FileTitleEntity videoGroup = new FileTitleEntity("video");
    public static FileTitleEntity voiceGroup = new FileTitleEntity("voice2");
    public static FileTitleEntity cacheGroup = new FileTitleEntity("cache");

    /** WeChat's folder. */
    public static File root() {
        return new File(Environment.getExternalStorageDirectory(), "tencent/MicroMsg");
    }

    /** Sorts the files in WeChat's folder into the four groups. */
    public static void scan(ScanCallback callback) {
        List<FileTitleEntity> groups = new ArrayList<>();
        for (FileTitleEntity group : new FileTitleEntity[] {imageGroup, videoGroup, voiceGroup, cacheGroup}) {
            group.children.clear();
            groups.add(group);
        }
        File[] accounts = root().listFiles(File::isDirectory);
        for (File account : accounts == null ? new File[0] : accounts) {
            for (FileTitleEntity group : groups) {
                for (File file : find(account, group.title)) {
                    group.children.add(new FileChildEntity(file));
                }
            }
            callback.onProgress();
        }
        callback.onFinish();
    }

    /** The files under {@code dir} that lie in a folder named {@code folder}. */
    public static List<File> find(File dir, String folder) {
        List<File> found = new ArrayList<>();
        collect(dir, folder, false, found);
        return found;
    }

    private static void collect(File dir, String folder, boolean inFolder, List<File> found) {
        File[] children = dir.listFiles();
        for (File child : children == null ? new File[0] : children) {
            if (child.isDirectory()) {
                collect(child, folder, inFolder || child.getName().equals(folder), found);
            } else if (inFolder) {
                found.add(child);
            }
        }
    }
}
