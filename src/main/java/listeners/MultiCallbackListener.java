/*
 * Adapter that lets one object serve as eight different callbacks: scroll, check, tool click,
 * RxJava consumer, observable source, animation click and predicate. The stored type chooses the
 * handler only in accept and onCheck. The other callbacks ignore it and cast target to the one
 * class they expect. subscribe does real work: it cleans the junk listed in a JunkCleanModel,
 * records whether every item was checked, saves those flags and a decaying factor to preferences,
 * then emits the total size removed.
 */
package listeners;

import android.os.Environment;

import androidx.core.widget.NestedScrollView;

import app.clean.bridge.AppContextHolder;

import appcontext.ApplicationHolder;

import app.clean.util.CleanUtils;

import cn.solroto.wifi.WiFiHomeFragment;

import com.solroto.clean.model.ScanningResultType;
import com.solroto.clean.tool.qq.activity.QQCleanFileActivity;
import com.solroto.clean.tool.qq.adapter.QQCleanFileAdapter;
import com.solroto.clean.ui.clean.fragment.ScanFragment;
import com.solroto.clean.ui.main.activity.CleanBigFileActivity;
import com.solroto.clean.ui.main.activity.GameListActivity;
import com.solroto.clean.ui.main.activity.PhoneCoolingActivity;
import com.solroto.clean.ui.main.adapter.GameListAdapter;
import com.solroto.clean.ui.main.bean.FirstJunkInfo;
import com.solroto.clean.ui.main.widget.CleanAnimView;
import com.solroto.clean.ui.view.HomeToolTableView;
import com.solroto.clean.ui.viruskilloverall.VirusKillOverallActivity;

import util.JunkHelper;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import com.solroto.clean.ui.viruskilloverall.ProgressLimit;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import model.JunkCleanModel;

import storage.PreferenceUtils;

import presenter.PhoneCoolingPresenter;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * 根据类型把多种回调分发给对应的处理方法
 */
public final class MultiCallbackListener implements NestedScrollView.OnScrollChangeListener,
        QQCleanFileAdapter.OnCheckListener, HomeToolTableView.OnToolClickListener, Consumer, ObservableOnSubscribe,
        CleanAnimView.OnAnimClickListener, GameListAdapter.OnCheckListener, Predicate {
    /**
     * Read only by accept and onCheck. All other callbacks ignore it.
     */
    public final int type;
    /**
     * Cast at call time to whatever the running callback needs. A mismatch throws
     * ClassCastException there.
     */
    public final Object target;

    public MultiCallbackListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void accept(Object value) {
        switch (type) {
            // Type 3 passes the scan state to ScanFragment. Every other type treats target as
            // PhoneCoolingPresenter and value as a process list.
            case 3:
                ScanFragment.onScanStateChanged((ScanFragment) target, (Boolean) value);
                break;
            default:
                PhoneCoolingPresenter presenter = (PhoneCoolingPresenter) target;
                ArrayList list = (ArrayList) value;
                ((PhoneCoolingActivity) presenter.view).showProcess(list);
                break;
        }
    }

    @Override
    public boolean test(Object value) {
        // Ignores type. Here target must be a ProgressLimit and value must be a Long.
        return VirusKillOverallActivity.filterProgress((ProgressLimit) target, (Long) value);
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        // Target must be the model being cleaned. Its check-all flags are overwritten during the
        // walk below.
        JunkCleanModel result = (JunkCleanModel) target;

        // Sums the values from getTotalSize and deleteCheckedJunk over every category.
        long totalSize = 0;
        for (Map.Entry<ScanningResultType, ArrayList<FirstJunkInfo>> entry : result.junkMap.entrySet()) {
            // Null lists are skipped here, and empty lists by the size test that follows.
            if (entry.getValue() == null) {
                continue;
            }
            if (entry.getValue().size() > 0) {
                ScanningResultType key = entry.getKey();
                // For memory junk, an unchecked item clears both flags and is left alone. A
                // checked item adds its size and its process is killed by package name and pid.
                if (ScanningResultType.MEMORY_JUNK.equals(key)) {
                    for (FirstJunkInfo info : entry.getValue()) {
                        if (!info.isAllchecked()) {
                            result.runCachesCheckAll = false;
                            result.runCheckAll = false;
                        } else {
                            totalSize += info.getTotalSize();
                            CleanUtils.killProcessByName(info.getAppPackageName(), info.getPid());
                        }
                    }
                } else if (ScanningResultType.CACHE_JUNK.equals(key)) {
                    // The first unchecked item clears runCheckAll and stops the scan.
                    // runCachesCheckAll is not touched by this category.
                    for (FirstJunkInfo info : entry.getValue()) {
                        if (!info.isAllchecked()) {
                            result.runCheckAll = false;
                            break;
                        }
                    }
                    totalSize += CleanUtils.deleteCheckedJunk(entry.getValue());
                } else if (ScanningResultType.AD_JUNK.equals(key)) {
                    for (FirstJunkInfo info : entry.getValue()) {
                        if (!info.isAllchecked()) {
                            result.runCheckAll = false;
                            break;
                        }
                    }
                    // Removes a folder named after each package at the external storage root,
                    // checked or not. For example, package a.b maps to <root>/a.b.
                    for (FirstJunkInfo info : entry.getValue()) {
                        File filePath = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                                + "/" + info.getAppPackageName());
                        if (filePath.exists()) {
                            JunkHelper.deleteFile(filePath);
                        }
                    }
                    totalSize += CleanUtils.deleteCheckedJunk(entry.getValue());
                } else if (ScanningResultType.UNINSTALL_JUNK.equals(key)) {
                    for (FirstJunkInfo info : entry.getValue()) {
                        if (!info.isAllchecked()) {
                            result.runCheckAll = false;
                            break;
                        }
                    }
                    // Per-package folders under this lowercase path are deleted for every item,
                    // checked or not, before the checked junk is removed.
                    String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/android/data/";
                    for (FirstJunkInfo info : entry.getValue()) {
                        File filePath = new File(path + info.getAppPackageName());
                        if (filePath.exists()) {
                            JunkHelper.deleteFile(filePath);
                        }
                    }
                    totalSize += CleanUtils.deleteCheckedJunk(entry.getValue());
                } else if (ScanningResultType.APK_JUNK.equals(key)) {
                    // Here the only cleanup is deleting the checked items. Keys other than these
                    // five categories are ignored.
                    for (FirstJunkInfo info : entry.getValue()) {
                        if (!info.isAllchecked()) {
                            result.runCheckAll = false;
                            break;
                        }
                    }
                    totalSize += CleanUtils.deleteCheckedJunk(entry.getValue());
                }
            }
        }
        // Both flags go to the same preference file. The first is written with apply, which is
        // asynchronous, and the second with commit, which is synchronous.
        PreferenceUtils.getPreferences(ApplicationHolder.getContext(), "key_caches_files").edit().putBoolean("run_is_check_all", result.runCheckAll).apply();
        PreferenceUtils.getPreferences(AppContextHolder.getContext(), "key_caches_files")
                .edit().putBoolean("run_caches_is_check_all", result.runCachesCheckAll).commit();
        // Shrinks the stored factor by a quarter on each run. Starting from the default 1, it
        // becomes 0.75, then 0.5625.
        float custom = PreferenceUtils.getPreferences(AppContextHolder.getContext(), "key_caches_files")
                .getFloat("mul_run_caches_custom", 1f) * 0.75f;
        PreferenceUtils.getPreferences(AppContextHolder.getContext(), "key_caches_files")
                .edit().putFloat("mul_run_caches_custom", custom).commit();
        // The long total is boxed and sent as the source's single value.
        emitter.onNext(totalSize);
    }

    @Override
    public void onCheck(List list, int position) {
        // Type 1 belongs to the QQ file list. Any other type goes to the game list.
        switch (type) {
            case 1:
                QQCleanFileActivity.onFilesChecked((QQCleanFileActivity) target, list, position);
                break;
            default:
                GameListActivity.onGamesChecked((GameListActivity) target, list, position);
                break;
        }
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Ignores type, and target must be the WiFi home fragment.
        WiFiHomeFragment.onNewsScrollChanged((WiFiHomeFragment) target, v, scrollX, scrollY, oldScrollX, oldScrollY);
    }

    @Override
    public void onClick() {
        // Ignores type, and target must be the big-file activity.
        CleanBigFileActivity.onAnimClick((CleanBigFileActivity) target);
    }
}
