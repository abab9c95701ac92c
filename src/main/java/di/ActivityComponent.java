/*
 * Each method builds one new presenter around the given screen and stores it in that screen's
 * mPresenter field, so a second call replaces the first presenter instead of reusing it; the class
 * itself keeps no state.
 */
package di;

import app.animation3.SpinAnimator;
import app.clean.wechat.AudCleanPresenter;
import app.clean.wechat.CacheSizePresenter;
import app.clean.wechat.FileCleanPresenter;

import com.solroto.clean.tool.gifmaker.activity.GifShowActivity;
import com.solroto.clean.tool.tiktok.activity.TikTokCleanActivity;
import com.solroto.clean.tool.wechat.activity.WechatCleanAudActivity;
import com.solroto.clean.tool.wechat.activity.WechatCleanFileActivity;
import com.solroto.clean.tool.wechat.activity.WechatCleanHomeActivity;

import presenter.CleanPresenter;

/** Gives each clean tool screen the presenter its type names. */
public class ActivityComponent {

    public void inject(GifShowActivity activity) {
        // The GIF screen gets a plain SpinAnimator, the class that CleanPresenter extends, not a
        // CleanPresenter.
        activity.mPresenter = new SpinAnimator(activity);
    }

    public void injectActivity(TikTokCleanActivity activity) {
        // This method is named injectActivity, not inject, so callers must use this name for the
        // TikTok screen.
        activity.mPresenter = new CleanPresenter(activity);
    }

    public void inject(WechatCleanHomeActivity activity) {
        activity.mPresenter = new CacheSizePresenter(activity);
    }

    public void inject(WechatCleanAudActivity activity) {
        activity.mPresenter = new AudCleanPresenter(activity);
    }

    public void inject(WechatCleanFileActivity activity) {
        activity.mPresenter = new FileCleanPresenter(activity);
    }
}
