/*
 * Turns a finished WeChat cache scan into stored totals. onNext prepares three image lists and
 * three video lists on the presenter and adds each list's size into the key_caches_files
 * preferences; onComplete then shows the cache size on the UI thread. Image lists add into
 * wx_cache_size_img and video lists into wx_cache_size_video, so the stored values build up across
 * lists and across scans.
 */
package app.clean.wechat;

import android.content.SharedPreferences;
import android.util.Log;

import io.reactivex.disposables.Disposable;

import com.solroto.clean.tool.wechat.activity.WechatCleanHomeActivity;

import storage.PreferenceUtils;

import io.reactivex.Observer;

public class CacheSizeObserver implements Observer<Long> {

    public final CacheSizePresenter presenter;

    public CacheSizeObserver(CacheSizePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Long size) {
        // 更新缓存大小等处理逻辑
        presenter.prepareList(presenter.imgCacheList1);
        SharedPreferences wxPreferences = PreferenceUtils.getPreferences(presenter.context, "key_caches_files");
        // When the key is absent, the list's own total is the default, so the first write doubles
        // it: with no stored value and a total of 100, 100 is read and 200 is written.
        long storedImageSize1 = wxPreferences.getLong("wx_cache_size_img", presenter.getTotalSize(presenter.imgCacheList1));
        SharedPreferences.Editor editor = wxPreferences.edit();
        // apply updates the in-memory preferences at once, so the next read of the same key in
        // this method sees this sum before it reaches disk.
        editor.putLong("wx_cache_size_img", presenter.getTotalSize(presenter.imgCacheList1) + storedImageSize1).apply();

        // 继续处理其他目录的缓存
        presenter.prepareList(presenter.imgCacheList2);
        SharedPreferences wxPreferences1 = PreferenceUtils.getPreferences(presenter.context, "key_caches_files");
        long storedImageSize2 = wxPreferences1.getLong("wx_cache_size_img", presenter.getTotalSize(presenter.imgCacheList2));
        SharedPreferences.Editor editor1 = wxPreferences1.edit();
        editor1.putLong("wx_cache_size_img", presenter.getTotalSize(presenter.imgCacheList2) + storedImageSize2).apply();

        // 更新其他缓存
        presenter.prepareList(presenter.imgCacheList3);
        SharedPreferences wxPreferences2 = PreferenceUtils.getPreferences(presenter.context, "key_caches_files");
        long storedImageSize3 = wxPreferences2.getLong("wx_cache_size_img", presenter.getTotalSize(presenter.imgCacheList3));
        SharedPreferences.Editor editor2 = wxPreferences2.edit();
        editor2.putLong("wx_cache_size_img", presenter.getTotalSize(presenter.imgCacheList3) + storedImageSize3).apply();

        // 同样处理视频缓存
        presenter.prepareList(presenter.videoCacheList1);
        // Video totals use their own key, so image and video sizes never mix; the logged value is
        // the same sum that is stored.
        SharedPreferences wxPreferences3 = PreferenceUtils.getPreferences(presenter.context, "key_caches_files");
        long storedVideoSize1 = wxPreferences3.getLong("wx_cache_size_video", presenter.getTotalSize(presenter.videoCacheList1));
        SharedPreferences.Editor editor3 = wxPreferences3.edit();
        Log.e("APP", new StringBuilder("video 1 size =").append(presenter.getTotalSize(presenter.videoCacheList1) + storedVideoSize1).toString());
        editor3.putLong("wx_cache_size_video", presenter.getTotalSize(presenter.videoCacheList1) + storedVideoSize1).apply();

        presenter.prepareList(presenter.videoCacheList2);
        SharedPreferences wxPreferences4 = PreferenceUtils.getPreferences(presenter.context, "key_caches_files");
        long storedVideoSize2 = wxPreferences4.getLong("wx_cache_size_video", presenter.getTotalSize(presenter.videoCacheList2));
        SharedPreferences.Editor editor4 = wxPreferences4.edit();
        Log.e("APP", new StringBuilder("size :").append(presenter.getTotalSize(presenter.videoCacheList2) + storedVideoSize2).toString());
        editor4.putLong("wx_cache_size_video", presenter.getTotalSize(presenter.videoCacheList2) + storedVideoSize2).apply();

        presenter.prepareList(presenter.videoCacheList3);
        SharedPreferences wxPreferences5 = PreferenceUtils.getPreferences(presenter.context, "key_caches_files");
        long storedVideoSize3 = wxPreferences5.getLong("wx_cache_size_video", presenter.getTotalSize(presenter.videoCacheList3));
        SharedPreferences.Editor editor5 = wxPreferences5.edit();
        Log.e("APP", new StringBuilder("video 3 size =").append(presenter.getTotalSize(presenter.videoCacheList3) + storedVideoSize3).toString());
        editor5.putLong("wx_cache_size_video", presenter.getTotalSize(presenter.videoCacheList3) + storedVideoSize3).apply();
    }

    @Override
    public void onError(Throwable e) {
    }

    /**
     * Runs after onNext and posts showCacheSize to the UI thread, whichever thread delivers the
     * completion.
     */
    @Override
    public void onComplete() {
        ((WechatCleanHomeActivity)presenter.view).runOnUiThread(() -> ((WechatCleanHomeActivity) presenter.view).showCacheSize());
    }
}
