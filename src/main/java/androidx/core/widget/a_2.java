package androidx.core.widget;

import app.clean.wechat.CacheSizeObserver;

import com.solroto.clean.tool.wechat.activity.WechatCleanHomeActivity;

/** A posted step under its short name; kind 4: the WeChat home shows the cache sizes just counted. */
public final class a_2 implements Runnable {
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) {
            ((WechatCleanHomeActivity) ((CacheSizeObserver) target).presenter.view).showCacheSize();
        }
    }
}
