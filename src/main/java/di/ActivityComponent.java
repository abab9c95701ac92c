package di;

import app.animation3.SpinAnimator;

import com.solroto.clean.tool.gifmaker.activity.GifShowActivity;
import com.solroto.clean.tool.tiktok.activity.TikTokCleanActivity;

import presenter.CleanPresenter;

/** Gives each clean tool screen the presenter its type names. */
public class ActivityComponent {

    public void inject(GifShowActivity activity) {
        activity.mPresenter = new SpinAnimator(activity);
    }

    public void injectActivity(TikTokCleanActivity activity) {
        activity.mPresenter = new CleanPresenter(activity);
    }
}
