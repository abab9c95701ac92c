/*
 * Routes callbacks from several screens through one class that implements RxJava's Consumer,
 * ObservableOnSubscribe and Predicate along with three UI listener interfaces. Each method casts
 * target to the screen or data type it expects and hands the value on to that screen. Only accept
 * looks at kind, which picks the screen that receives the value. subscribe deletes a list of files
 * and then emits their combined size as a single value.
 */
package app.wifi;

import android.content.Context;
import android.util.Log;

import bigfile.CleanBigFileController;

import cn.solroto.wifi.v2.ui.scan.WifiListFragment;
import cn.solroto.wifi.v2.ui.scan.WifiListViewModel;

import com.solroto.clean.tool.wechat.activity.WechatCleanResultActivity;
import com.solroto.clean.tool.wechat.bean.CleanWxItemInfo;
import com.solroto.clean.ui.battery.fragment.BatteryOptimizeFragment;
import com.solroto.clean.ui.main.activity.CleanBigFileActivity;
import com.solroto.clean.ui.main.activity.FileHomeActivity;
import com.solroto.clean.ui.main.adapter.PhoneAccessBelowAdapter;
import com.solroto.clean.ui.main.bean.FirstLevelEntity;
import com.solroto.clean.ui.main.fragment.ToolFragment;
import com.solroto.clean.ui.viruskilloverall.VirusKillOverallActivity;
import com.solroto.clean.widget.CircleProgressView;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import listener.ClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ActionDispatcher implements Consumer, ClickListener, ObservableOnSubscribe, Predicate, CircleProgressView.ProgressListener,
        PhoneAccessBelowAdapter.OnTabSelectedListener {
    /**
     * Read only by accept; the other callback methods ignore it.
     */
    public final int kind;
    /**
     * Each method casts this to the type it needs, so pairing a target with the wrong callback
     * throws ClassCastException.
     */
    public final Object target;

    public ActionDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        // kind selects which screen's callback this instance stands for
        switch (this.kind) {
            case 0: {
                // Kind 0 ignores the value and asks the fragment's view model to scan again.
                WifiListFragment wifiListFragment = (WifiListFragment) this.target;
                WifiListViewModel viewModel = wifiListFragment.getViewModel();
                Context context = wifiListFragment.requireContext();
                viewModel.scanWifi(context, true);
                return;
            }
            case 7:
                ToolFragment.onListLoaded((ToolFragment) this.target, (ArrayList) value);
                return;
            case 8: {
                CleanBigFileController cleanBigFileController = (CleanBigFileController) this.target;
                FirstLevelEntity firstLevelEntity = new FirstLevelEntity();
                // Kind 8 accepts two shapes of value: a List of child nodes or a Long total. The
                // list branch reuses totalSize stored by an earlier Long call, so the total must
                // arrive first for the entity to carry it.
                if (value instanceof List) {
                    firstLevelEntity.setChildNode((List) value);
                    firstLevelEntity.setTotal(cleanBigFileController.totalSize);
                    ((CleanBigFileActivity) cleanBigFileController.view).showList(firstLevelEntity);
                    return;
                }
                // Any value that is not a List must be a Long, or this cast throws.
                long totalSize = ((Long) value).longValue();
                cleanBigFileController.totalSize = totalSize;
                ((CleanBigFileActivity) cleanBigFileController.view).showTotal(totalSize);
                return;
            }
            // Every kind other than 0, 7 and 8 lands here, and its value must be a Boolean.
            default:
                VirusKillOverallActivity.onResult((VirusKillOverallActivity) this.target, (Boolean) value);
                return;
        }
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        // target must be a List of CleanWxItemInfo. The deletions run on whichever thread the
        // observable is subscribed on.
        List list = (List) this.target;
        Iterator deleteIterator = list.iterator();
        while (deleteIterator.hasNext()) {
            File file = ((CleanWxItemInfo) deleteIterator.next()).getFile();
            Log.e("删除路劲:", file.getAbsolutePath() + "");
            file.delete();
        }
        // A second pass sums getFileSize after all the deletions have run; an empty list emits 0.
        Iterator sizeIterator = list.iterator();
        long totalSize = 0;
        while (sizeIterator.hasNext()) {
            totalSize += ((CleanWxItemInfo) sizeIterator.next()).getFileSize();
        }
        // Emits exactly one total and then completes.
        emitter.onNext(Long.valueOf(totalSize));
        emitter.onComplete();
    }

    @Override
    public final void onCleanFinished() {
        WechatCleanResultActivity.onProgressFinished((WechatCleanResultActivity) this.target);
    }

    @Override
    public final void onTabSelected(int index) {
        FileHomeActivity.selectTab((FileHomeActivity) this.target, index);
    }

    /**
     * In predicate form, value must be a Long, and the fragment decides whether it passes.
     */
    @Override
    public final boolean test(Object value) {
        return BatteryOptimizeFragment.shouldHandle((BatteryOptimizeFragment) this.target, (Long) value);
    }
}
