/*
 * Connects a WxScanner scan to an Rx emitter: progress callbacks do nothing with the group totals,
 * and the finish callback emits one fixed Long and completes the stream.
 */
package app.clean.wechat;

import io.reactivex.ObservableEmitter;

import java.util.Objects;

import scanner.WxScanner;

public class CacheScanCallback implements WxScanner.ScanCallback {

    public final CacheSizePresenter presenter;
    public final ObservableEmitter emitter;

    public CacheScanCallback(CacheSizePresenter presenter,
                             ObservableEmitter emitter) {
        this.presenter = presenter;
        this.emitter = emitter;
    }

    @Override
    public void onProgress() {
        // 各分组的总大小只被读取，结果未使用
        WxScanner.imageGroup.getTotalSize();
        WxScanner.cacheGroup.getTotalSize();
        WxScanner.voiceGroup.getTotalSize();
        WxScanner.videoGroup.getTotalSize();
        // Only checks the presenter for null and throws NullPointerException if it is null.
        Objects.requireNonNull(presenter);
    }

    @Override
    public void onFinish() {
        // 扫描完成后的操作
        emitter.onNext(10L);  // 发射数据给观察者
        emitter.onComplete();  // 完成通知
    }

}
