/*
 * Scans WeChat's folder and sorts its chat images and videos into three age buckets. scanCacheSize
 * runs WxScanner.scan on an io thread, handing the emitter to CacheScanCallback, and delivers what
 * is emitted to CacheSizeObserver on the main thread. prepareList then reads the image and video
 * groups that WxScanner keeps in static fields, so it reflects whatever the last scan left there.
 * The six lists are told apart by object identity, not by their contents.
 */
package app.clean.wechat;

import android.content.Context;

import com.solroto.clean.ui.main.bean.FileChildEntity;
import com.solroto.clean.ui.main.bean.FileTitleEntity;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import mvp.BasePresenter;
import scanner.WxScanner;
import io.reactivex.ObservableOnSubscribe;

/**
 * The WeChat home's presenter: scans WeChat's folder and splits its chat images and videos by age
 * (1: the last week, 2: the last month, 3: older).
 */
public class CacheSizePresenter extends BasePresenter {
    public final Context context;
    /**
     * The six lists matter as objects: prepareList compares the list it is given against these
     * fields with == to pick the kind and the age.
     */
    public final List<FileTitleEntity> imgCacheList1 = new ArrayList<>();
    public final List<FileTitleEntity> imgCacheList2 = new ArrayList<>();
    public final List<FileTitleEntity> imgCacheList3 = new ArrayList<>();
    public final List<FileTitleEntity> videoCacheList1 = new ArrayList<>();
    public final List<FileTitleEntity> videoCacheList2 = new ArrayList<>();
    public final List<FileTitleEntity> videoCacheList3 = new ArrayList<>();

    public CacheSizePresenter(RxAppCompatActivity context) {
        this.context = context;
    }

    /** Scans in the background, then counts the sizes on the main thread. */
    public void scanCacheSize() {
        Observable.create((ObservableOnSubscribe<Long>) emitter -> WxScanner.scan(new CacheScanCallback(this, emitter)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CacheSizeObserver(this));
    }

    /** Fills the list with its kind's files of its age from the last scan. */
    public void prepareList(List<FileTitleEntity> list) {
        // Any list that is not one of the three video lists counts as images, including a list
        // from outside this class.
        boolean video = list == videoCacheList1 || list == videoCacheList2 || list == videoCacheList3;
        // A list matching none of the first two pairs gets age 3, so a list from outside this
        // class is filled with the oldest files.
        int age = list == imgCacheList1 || list == videoCacheList1 ? 1 : list == imgCacheList2 || list == videoCacheList2 ? 2 : 3;
        // The title joins the kind and the age, for example "video2" for videoCacheList2.
        FileTitleEntity group = new FileTitleEntity((video ? "video" : "image") + age);
        long now = System.currentTimeMillis();
        for (FileChildEntity file : (video ? WxScanner.videoGroup : WxScanner.imageGroup).children) {
            // toDays truncates, so a file 6.9 days old gives 6 and lands in bucket 1, while 7 days
            // gives bucket 2 and 30 days gives bucket 3; a timestamp in the future gives a
            // negative count and lands in bucket 1.
            long days = TimeUnit.MILLISECONDS.toDays(now - file.time);
            if ((days < 7 ? 1 : days < 30 ? 2 : 3) == age) {
                group.children.add(file);
            }
        }
        // After each call the list holds exactly one group, which is empty when no file matches.
        list.clear();
        list.add(group);
    }

    public long getTotalSize(List<FileTitleEntity> list) {
        // An empty list gives 0.
        long total = 0;
        for (FileTitleEntity group : list) {
            total += group.getTotalSize();
        }
        return total;
    }
}
