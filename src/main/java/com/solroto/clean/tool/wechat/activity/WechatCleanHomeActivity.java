/*
 * WeChat clean home. It holds the chat image fragment and asks the presenter to scan cache sizes.
 * In showCacheSize, it animates the image and video totals and lists the cache group's files. The
 * action button deletes those files in the background, then opens the result screen with the bytes
 * freed and closes itself. Because showCacheSize reads the presenter's lists and
 * WxScanner.cacheGroup, it is only meaningful after the scan has filled them.
 */
package com.solroto.clean.tool.wechat.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.widget.TextView;

import app.clean.util.CleanUtils;
import app.clean.wechat.AnimatedSizeTextListener;
import app.clean.wechat.CacheSizePresenter;
import app.wifi.ActionDispatcher;

import com.relation.together2.R;
import com.solroto.clean.base.BaseMvpActivity;
import com.solroto.clean.tool.wechat.bean.CleanWxItemInfo;
import com.solroto.clean.tool.wechat.fragment.WXFileFragment;
import com.solroto.clean.ui.main.bean.FileChildEntity;

import di.ActivityComponent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import scanner.WxScanner;
import io.reactivex.ObservableOnSubscribe;

/**
 * WeChat clean: scans WeChat's folder, counts up its image and video cache sizes, offers to clean
 * its cache folders, and holds the chat image list.
 */
public class WechatCleanHomeActivity extends BaseMvpActivity<CacheSizePresenter> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_wechat_clean_home;
    }

    @Override
    public void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.title_wechat_home);
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        // After recreation, the fragment manager has already restored the fragment, so this check
        // keeps a second copy from being added.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_files) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_files, new WXFileFragment()).commit();
        }
        // The scan fills the presenter's cache lists that showCacheSize sums.
        mPresenter.scanCacheSize();
    }

    /** Counts up the image and video cache sizes of the scan and shows its cache to clean. */
    public void showCacheSize() {
        // The image total is the sum of the presenter's three image cache lists.
        countUp(mPresenter.getTotalSize(mPresenter.imgCacheList1) + mPresenter.getTotalSize(mPresenter.imgCacheList2)
                + mPresenter.getTotalSize(mPresenter.imgCacheList3), findViewById(R.id.tv_img_size));
        // The video total is the sum of the presenter's three video cache lists.
        countUp(mPresenter.getTotalSize(mPresenter.videoCacheList1) + mPresenter.getTotalSize(mPresenter.videoCacheList2)
                + mPresenter.getTotalSize(mPresenter.videoCacheList3), findViewById(R.id.tv_video_size));
        List<CleanWxItemInfo> junk = new ArrayList<>();
        // Each child's path becomes an entry, and the file's length is taken now, before any
        // delete.
        for (FileChildEntity file : WxScanner.cacheGroup.children) {
            junk.add(new CleanWxItemInfo(new File(file.path)));
        }
        ((TextView) findViewById(R.id.tv_content)).setText(getString(R.string.wechat_junk_found,
                CleanUtils.formatFileSize(this, WxScanner.cacheGroup.getTotalSize())));
        // Deletes the cache files in the background; the result screen then shows the size freed.
        ObservableOnSubscribe<Long> delete = new ActionDispatcher(junk, 2);
        // Each tap builds and subscribes a new Observable. The delete runs on an io thread, and
        // the follow-up runs on the main thread.
        findViewById(R.id.tv_action).setOnClickListener(v -> Observable.create(delete)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(size -> {
                    // The result screen reads "data" with getLongExtra, defaulting to 0, so the
                    // value is boxed as a long here.
                    startActivity(new Intent(this, WechatCleanResultActivity.class)
                            .putExtra("data", (long) size).putExtra("title", getString(R.string.title_wechat_home)));
                    // Closing this screen means back from the result does not return to counts of
                    // files already deleted.
                    finish();
                }));
    }

    /**
     * Animates a float from 0 up to size over 500 ms; the listener writes each frame's value into
     * the view.
     */
    private void countUp(long size, TextView view) {
        ValueAnimator animator = ValueAnimator.ofFloat(0, size).setDuration(500);
        animator.addUpdateListener(new AnimatedSizeTextListener(mPresenter, view));
        animator.start();
    }
}
