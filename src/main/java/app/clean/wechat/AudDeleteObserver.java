/*
 * Finishes a voice-entry deletion on the main thread. Only onComplete acts: it hides the loading
 * dialog, then passes the list to WechatCleanAudActivity.deleteSuccess. Emitted values and errors
 * are ignored, so after an error neither call is made.
 */
package app.clean.wechat;

import io.reactivex.disposables.Disposable;

import com.solroto.clean.tool.wechat.activity.WechatCleanAudActivity;

import java.util.List;

import io.reactivex.Observer;

public class AudDeleteObserver implements Observer<String> {

    public final AudCleanPresenter presenter;
    public final List files;

    public AudDeleteObserver(AudCleanPresenter presenter, List files) {
        this.presenter = presenter;
        this.files = files;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(String content) {
    }

    @Override
    public void onError(Throwable throwable) {
    }

    @Override
    public void onComplete() {
        // 取消加载对话框
        ((WechatCleanAudActivity)presenter.view).cancelLoadingDialog();

        // 删除成功后更新UI
        ((WechatCleanAudActivity)presenter.view).deleteSuccess(files);
    }

}
