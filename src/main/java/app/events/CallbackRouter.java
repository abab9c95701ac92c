/*
 * Routes callbacks from several listener and RxJava interfaces to a target object, choosing the
 * handler by a kind code fixed at construction. One class serves as an Rx consumer, an observable
 * source, check and selection listeners and a color callback, and each entry point casts target to
 * the type its kind expects, so kind and target must be paired correctly. The subscribe branches
 * do the blocking file work: collecting image paths, scanning junk and deleting files, each
 * handing its result to the emitter.
 */
package app.events;

import android.util.Log;

import app.callbacks.ValueCallback;
import app.scan.ImageScanner;
import app.scan.JunkScanTask;
import app.widgets.ItemWidget;

import com.solroto.clean.tool.qq.activity.QQCleanFileActivity;
import com.solroto.clean.tool.qq.adapter.QQCleanFileAdapter;
import com.solroto.clean.tool.wechat.activity.WechatCleanAudActivity;
import com.solroto.clean.tool.wechat.adapter.WechatCleanAudAdapter;
import com.solroto.clean.ui.autov.AutomaticVirusActivity;
import com.solroto.clean.ui.clean.fragment.NewPlusCleanMainFragment;
import com.solroto.clean.ui.main.activity.CleanBigFileActivity;
import com.solroto.clean.ui.main.bean.FileDeleteEntity;
import com.solroto.clean.ui.main.bean.FirstJunkInfo;
import com.solroto.clean.ui.main.fragment.ToolFragment;
import com.solroto.clean.ui.toolbox.WiFiSecurityMeasureFragment;
import com.solroto.clean.ui.view.HomeMainTableView;
import com.solroto.clean.ui.view.MainTableView;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class CallbackRouter implements NetworkCheckTask.NetworkCheckCallback, QQCleanFileAdapter.OnCheckListener,
    ObservableOnSubscribe<Object>, WechatCleanAudAdapter.OnCheckListener, Consumer<Object>, HomeMainTableView.OnItemClickListener,
    ValueCallback, ItemWidget.OnItemListener
{
    public final int kind;
    public final Object target;

    public CallbackRouter(Object target, int kind)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object value)
    {
        // Kind 7 forwards the value to a tool fragment as a string array and kind 4 forwards it to
        // the virus activity as a Long; any other kind treats target as a table item holder and
        // reports a click on the data item at that holder's current adapter position.
        switch (kind) {
            default:
                MainTableView.RecycleViewAdapter.ItemViewHolder holder = (MainTableView.RecycleViewAdapter.ItemViewHolder) this.target;
                holder.adapter.owner.onItemClick.onItemClicked(holder.adapter.mData.get(holder.getAdapterPosition()));
                break;
            case 7:
                ToolFragment.handleResult((ToolFragment) this.target, (String[]) value);
                break;
            case 4:
                AutomaticVirusActivity.handleValue((AutomaticVirusActivity) this.target, (Long) value);
                break;
        }
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter)
    {
        switch (kind) {
            default:
                // Collect files from "image2"/"image" folders inside sub-directories with long names
                ImageScanner scanner = (ImageScanner) target;
                File baseFile = new File(scanner.rootPath);
                // listFiles returns null when a directory cannot be read, hence the null checks at
                // each level.
                if (baseFile.isDirectory()) {
                    File[] allFiles = baseFile.listFiles();
                    if (allFiles != null) {
                        for (File fileQQ : allFiles) {
                            // Only direct children of the root whose names exceed 20 characters
                            // are searched, so a 20-character name is skipped and a 21-character
                            // one is entered.
                            if (fileQQ.isDirectory() && fileQQ.getName().length() > 20) {
                                File[] subFiles = fileQQ.listFiles();
                                if (subFiles != null) {
                                    for (File imageFolder : subFiles) {
                                        if (imageFolder.isDirectory() && (imageFolder.getName().equals("image2") || imageFolder.getName().equals("image"))) {
                                            File[] images = imageFolder.listFiles();
                                            if (images != null) {
                                                for (File file : images) {
                                                    // Every entry of a matching folder is added by path,
                                                    // with no filter, so nested folders are added as
                                                    // paths too.
                                                    scanner.addFile(file.getPath());
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // An empty string is emitted even when the root is missing or nothing matched; the
                // collected paths live in the scanner, not in the emitted value.
                emitter.onNext("");
                emitter.onComplete();
                break;
            case 8:
                // Only onNext is signalled here, unlike the other branches, so subscribers should
                // react to the emitted list rather than to completion.
                ArrayList<FirstJunkInfo> firstJunkInfos = ((JunkScanTask) target).junkScanner.scanJunk();
                emitter.onNext(firstJunkInfos);
                break;
            case 2:
                List<FileDeleteEntity> list = (List<FileDeleteEntity>) target;
                // All entries are deleted before summing. The emitted total is the sum of recorded
                // sizes of the files now gone, so entries of 100 and 250 emit 350.
                for (FileDeleteEntity fileDeleteEntity : list) {
                    File file = new File(fileDeleteEntity.getPath());
                    Log.e("删除路劲:", "" + file.getAbsolutePath());
                    // The boolean from delete is not used; the second pass decides success by
                    // checking whether each file still exists.
                    file.delete();
                }
                long totalSize = 0;
                for (FileDeleteEntity fileDeleteEntity : list) {
                    // A file that is still present adds nothing to the total, and an empty list
                    // emits 0.
                    if (!new File(fileDeleteEntity.getPath()).exists()) {
                        totalSize = totalSize + fileDeleteEntity.getSize();
                    }
                }
                emitter.onNext(totalSize);
                emitter.onComplete();
                break;
        }
    }

    /**
     * Ignores kind: every color change goes to a target that must be a big-file activity.
     */
    @Override
    public void onColorChanged(int color)
    {
        ((CleanBigFileActivity) target).showBarColor(color);
    }

    /**
     * Like onColorChanged and onItemSelected, this ignores kind and casts target directly, so a
     * router built for a different target throws ClassCastException here.
     */
    @Override
    public void onResult(List list) {
        WiFiSecurityMeasureFragment.handleResult((WiFiSecurityMeasureFragment) this.target, list);
    }

    @Override
    public void onItemSelected(int index) {
        NewPlusCleanMainFragment.handleIndex((NewPlusCleanMainFragment) target, index);
    }

    @Override
    public void onCheck(List list, int size) {
        // Kind 1 sends the checked list and count to the QQ file activity; every other kind sends
        // them to the WeChat audio activity.
        switch (this.kind) {
            default:
                WechatCleanAudActivity.handleCheck((WechatCleanAudActivity) this.target, list, size);
                break;
            case 1:
                QQCleanFileActivity.onFilesChecked((QQCleanFileActivity) this.target, list, size);
                break;
        }
    }
}
