/*
 * Ends a child-file deletion on WechatCleanFileActivity: on completion it hides the loading dialog
 * and then calls deleteSuccess. Values and errors cause no UI call.
 */
package app.clean.wechat;

import io.reactivex.disposables.Disposable;

import com.solroto.clean.tool.wechat.activity.WechatCleanFileActivity;

import io.reactivex.Observer;

public class FileDeleteObserver implements Observer<String> {

    public final FileCleanPresenter presenter;

    public FileDeleteObserver(FileCleanPresenter presenter) {
        this.presenter = presenter;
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

    /**
     * The dialog is hidden before deleteSuccess runs, so it is already gone when the screen
     * refreshes.
     */
    @Override
    public void onComplete() {
        ((WechatCleanFileActivity)presenter.view).cancelLoadingDialog();

        // 删除文件成功后更新UI
        ((WechatCleanFileActivity)presenter.view).deleteSuccess();
    }

}
